package com.alrimex.ch.tv.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.await;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static com.alrimex.ch.tv.android.TestViews.draw;
import static com.alrimex.ch.tv.android.TestViews.tap;
import static com.alrimex.ch.tv.android.TestViews.tapDrawerItem;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditTabletActivity;
import com.alrimex.ch.tv.android.ui.views.guide.GuideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.ChannelRepository;
import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.FavoritesSyncPresenter;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.TvEndpointImpl;

/** The TV guide grid on a tablet, on the stand-in's channels and a day of its broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp-land")
public class TvGuideTabletTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
    }

    @Test
    public void theGuideShowsTheChannelsAndFetchesTheDaysBroadcasts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_tv_guide, 0);
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 100 && rows(ContentContract.EpgColumns.CONTENT_URI) == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        GuideView guide = activity.findViewById(R.id.guide_view);
        assertEquals(rows(ContentContract.ChannelColumns.CONTENT_URI), guide.getChannelIds().size());
        assertTrue(rows(ContentContract.EpgColumns.CONTENT_URI) > 0);
    }

    @Test
    public void theChannelDialogAddsTheChannelToAChosenList() throws Exception {
        TvGuideTabletFragment guide = openGuideWithList("Picks", "ch-1");
        channelDialog(guide, "ch-2").findViewById(R.id.channel_to_fav).performClick();
        dialogRow("Picks").performClick();
        awaitTicking(() -> ShadowToast.getLatestToast() != null);
        assertEquals(guide.getString(R.string.toast_added_to_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("ch-1", "ch-2"), Arrays.asList(onServer("Picks").getChannelIds()));
    }

    @Test
    public void aNewListNamedInTheChannelDialogIsCreatedWithTheChannel() throws Exception {
        TvGuideTabletFragment guide = openGuideWithList("Morning", "ch-1");
        channelDialog(guide, "ch-2").findViewById(R.id.channel_to_fav).performClick();
        dialogRow(guide.getString(R.string.tv_create_new_favorite)).performClick();
        AlertDialog name = (AlertDialog) latestDialog();
        ((TextInputLayout) name.findViewById(R.id.input_layout_favorite_name)).getEditText().setText("Noon");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent edit = shadowOf(guide.getActivity()).getNextStartedActivity();
        assertEquals(FavoritesEditTabletActivity.class.getName(), edit.getComponent().getClassName());
        FavoritesEditTabletActivity editor = Robolectric.buildActivity(FavoritesEditTabletActivity.class, edit).setup().get();
        awaitTicking(() -> editor.getChannels() != null && editor.getChannels().size() == 1);
        editor.onBackPressed();
        awaitTicking(editor::isFinishing);
        assertEquals(Arrays.asList("ch-2"), Arrays.asList(onServer("Noon").getChannelIds()));
    }

    @Test
    public void replayIsTurnedOnFromTheChannelDialog() throws Exception {
        TvGuideTabletFragment guide = openGuideWithList("Morning", "ch-1");
        channelDialog(guide, "ch-2").findViewById(R.id.activation_menu).performClick();
        awaitTicking(() -> channel("ch-2").getReplayActivationDate() > 0);
        assertTrue(channel("ch-2").getReplayActivationDate() > 0);
        TvEndpointImpl.getInstance(guide.getActivity()).setReplayAvailable("ch-2", false);
    }

    /** The toolbar's logo-or-name item and Settings' "Channel logos" switch the grid's channel column; Settings left unchanged changes nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "sw720dp-w1280dp-h720dp-land")
    public void theLogoOrNameItemAndSettingsSwitchTheChannelColumn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDrawerItem(activity, R.string.drawer_item_tv_guide);
        awaitTicking(() -> broadcastsShown(activity));
        draw(activity, "tvguide-tablet-logos");
        tapGuideMenuItem(activity, R.id.replace_logo_menu);
        assertTrue(Preferences.isChannelTitleInsteadOfIcon());
        assertTrue(showsNames(activity));
        draw(activity, "tvguide-tablet-names");
        tapGuideMenuItem(activity, R.id.replace_logo_menu);
        assertFalse(Preferences.isChannelTitleInsteadOfIcon());
        assertFalse(showsNames(activity));

        tapDrawerItem(activity, R.string.drawer_item_settings);
        tapDrawerItem(activity, R.string.drawer_item_home);
        assertFalse(Preferences.isChannelTitleInsteadOfIcon());

        tapDrawerItem(activity, R.string.drawer_item_settings);
        String logos = activity.getString(R.string.pref_title_instead_of_icon);
        await(() -> TestViews.find(activity.findViewById(R.id.content_frame), logos) != null);
        draw(activity, "settings-tablet");
        tap(activity.findViewById(R.id.content_frame), logos);
        tapDrawerItem(activity, R.string.drawer_item_tv_guide);
        assertTrue(Preferences.isChannelTitleInsteadOfIcon());
        assertTrue(showsNames(activity));
    }

    private static void tapGuideMenuItem(MainActivity activity, int id) {
        Toolbar toolbar = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid's channel column: names (true) or logos. */
    private static boolean showsNames(MainActivity activity) throws Exception {
        return (Boolean) field(activity, "highlightEnabled");
    }

    /** Whether the grid's first channel has its broadcasts, to be drawn. */
    private static boolean broadcastsShown(MainActivity activity) {
        try {
            List<?> channels = (List<?>) field(activity, "channels");
            return !channels.isEmpty() && ((Channel) channels.get(0)).getBroadcasts() != null && !((Channel) channels.get(0)).getBroadcasts().isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(MainActivity activity, String name) throws Exception {
        Field field = GuideView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity.findViewById(R.id.guide_view));
    }

    /** With the lists at their limit, the dialog's new-list row is refused with the limit's message and nothing is created. */
    @Test
    public void aNewListIsRefusedWhenTheListsAreAtTheirLimit() throws Exception {
        TvEndpointImpl server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        for (int i = server.getUsersFavoritesList().size(); i < 19; i++) server.createFavoritesList("List " + i, "ch-1");
        TvGuideTabletFragment guide = openGuideWithList("Morning", "ch-1");
        channelDialog(guide, "ch-2").findViewById(R.id.channel_to_fav).performClick();
        dialogRow(guide.getString(R.string.tv_create_new_favorite)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guide.getString(R.string.toast_my_app_max_favorite_list), ShadowToast.getTextOfLatestToast());
        assertEquals(20, server.getUsersFavoritesList().size());
    }

    @After
    public void removeLists() throws Exception {
        TvEndpointImpl server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        for (Favorite favorite : server.getUsersFavoritesList()) {
            if (!"Evening".equals(favorite.getName())) server.removeFavoritesList(favorite.getExternalId());
        }
    }

    /** Makes the list on the stand-in, syncs the lists, and opens the guide from the drawer. */
    private TvGuideTabletFragment openGuideWithList(String name, String channelIds) throws Exception {
        TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication()).createFavoritesList(name, channelIds);
        TestBackend.syncFavorites();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_tv_guide, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (TvGuideTabletFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** What a tap on the channel's logo in the grid opens. */
    private static Dialog channelDialog(TvGuideTabletFragment guide, String channelId) throws Exception {
        guide.onChannelClick(channel(channelId));
        return latestDialog();
    }

    private static Channel channel(String externalId) {
        try {
            ChannelRepository channels = DaoManager.getDao(Channel.class);
            return channels.findByExternalIds(RuntimeEnvironment.getApplication(), List.of(externalId)).get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The row of the add-to-favourite dialog's list with the text, once the lists are loaded. */
    static View dialogRow(String text) {
        RecyclerView list = latestDialog().findViewById(R.id.contentView);
        View[] row = new View[1];
        awaitTicking(() -> (row[0] = find(list, text)) != null);
        assertTrue(row[0] != null);
        return row[0];
    }

    private static View find(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.favorite_menu_title)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    static Favorite onServer(String name) throws Exception {
        for (Favorite favorite : TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication()).getUsersFavoritesList()) {
            if (name.equals(favorite.getName())) return favorite;
        }
        throw new AssertionError("no list " + name + " on the server");
    }

    private static int rows(android.net.Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
