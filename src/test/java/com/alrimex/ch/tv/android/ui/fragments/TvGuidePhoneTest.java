package com.alrimex.ch.tv.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.core.widget.popup.data.PopupAdapterItem;
import com.alrimex.ch.tv.android.ui.views.TvGuideCalendarView;

import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.ui.activity.RemoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ChannelSyncPresenter;
import unnamed.ChannelRepository;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.FavoritesSyncPresenter;
import unnamed.FilterDrawerSpinnerModelFavorite;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.TvEndpointImpl;
import unnamed.SingleChannelGuideFragment;
import unnamed.TimeUtils;
import unnamed.TvGuidePageFragment;

/** The TV guide on a phone: a day of the stand-in's broadcasts in 30-minute pages. */
@RunWith(RobolectricTestRunner.class)
public class TvGuidePhoneTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
    }

    @Test
    public void theGuideShowsAPageOfTheDaysBroadcasts() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        assertEquals(48, ((ViewPager) guide.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(rows(ContentContract.EpgColumns.CONTENT_URI) > 0);
        assertEquals(rows(ContentContract.ChannelColumns.CONTENT_URI), shownRows(guide));
    }

    /** The filter drawer's choice reaches the pages: only the HD channels stay. */
    @Test
    public void theFilterDrawersHdChoiceFiltersThePages() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) == 4);
        guide.getActivity().findViewById(R.id.high_resolution_switch).performClick();
        awaitTicking(() -> shownRows(guide) == 2);
        assertEquals(2, shownRows(guide));
    }

    /** A list chosen in the filter drawer's list selector leaves only its channels in the pages. */
    @Test
    public void choosingAFavouriteListShowsOnlyItsChannels() throws Exception {
        TvEndpointImpl server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        server.createFavoritesList("X", "ch-2");
        try {
            Preferences.setLong("favorites.sync.time", -1L);
            FavoritesSyncPresenter sync = new FavoritesSyncPresenter();
            sync.setCallback(null);
            sync.syncFavorites(SessionManager.getInstance().getAccessToken());
            awaitTicking(() -> Preferences.getLong("favorites.sync.time") > 0);
            TvGuideFragment guide = openGuide();
            awaitTicking(() -> shownRows(guide) == 4);
            Spinner lists = guide.getActivity().findViewById(R.id.favorite_spinner);
            int[] x = {-1};
            awaitTicking(() -> (x[0] = position(lists, "X")) >= 0);
            lists.getOnItemSelectedListener().onItemSelected(lists, null, x[0], 0);
            awaitTicking(() -> shownRows(guide) == 1);
            assertEquals(1, shownRows(guide));
        } finally {
            Preferences.setLong("favorite.list.id", -1L);
            for (Favorite favorite : server.getUsersFavoritesList()) {
                if ("X".equals(favorite.getName())) server.removeFavoritesList(favorite.getExternalId());
            }
        }
    }

    /** The position of the list with the name in the drawer's list selector, once the lists are loaded, else -1. */
    private static int position(Spinner lists, String name) {
        for (int i = 0; lists.getAdapter() != null && i < lists.getAdapter().getCount(); i++) {
            Object item = lists.getAdapter().getItem(i);
            if (item instanceof FilterDrawerSpinnerModelFavorite && name.equals(((FilterDrawerSpinnerModelFavorite) item).getFavorite().getName())) return i;
        }
        return -1;
    }

    /** The more-popup of a row (issue 9): its channel-guide item opens that channel's own guide. */
    @Test
    public void theMorePopupsChannelGuideItemOpensTheChannelsGuide() throws Exception {
        TvGuideFragment guide = openGuide();
        Activity activity = guide.getActivity();
        awaitTicking(() -> shownRows(guide) > 0);
        popupItem(guide, "Beta News", guide.getString(R.string.drawer_item_single_channel_guide));
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(SingleChannelGuideFragment.class, shown.getClass());
        assertEquals("Beta News", ((Channel) shown.getArguments().getParcelable("channel")).getName());
    }

    /** The more-popup's replay item turns the row's channel's replay on (issue 9). */
    @Test
    public void theMorePopupTurnsTheChannelsReplayOn() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        popupItem(guide, "Beta News", guide.getString(R.string.drawer_item_replay_activation));
        awaitTicking(() -> replayActivation("ch-2") > 0);
        assertTrue(replayActivation("ch-2") > 0);
        TvEndpointImpl.getInstance(guide.getActivity()).setReplayAvailable("ch-2", false);
    }

    /** The more-popup's play item opens the player on the row's broadcast; its play-on-TV item opens the remote (issue 9). */
    @Test
    public void theMorePopupPlaysTheBroadcastHereAndOnTheTv() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        // The guide opens on the evening's page; play is offered for the broadcast on air now.
        ViewPager pager = guide.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem((int) ((System.currentTimeMillis() - TimeUtils.startOfDayMillis(System.currentTimeMillis())) / (30 * 60_000L)));
        shadowOf(Looper.getMainLooper()).idle();
        awaitTicking(() -> shownRows(guide) > 0);
        popupItem(guide, "Alpha One", guide.getString(R.string.bcd_play));
        assertEquals(StreamingActivity.class.getName(), shadowOf(guide.getActivity()).getNextStartedActivity().getComponent().getClassName());
        popupItem(guide, "Alpha One", guide.getString(R.string.bcd_play_on_stb));
        assertEquals(RemoteActivity.class.getName(), shadowOf(guide.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the more button of the shown page's row of the channel, then the popup's item with the title. */
    private static void popupItem(TvGuideFragment guide, String channel, String title) {
        RecyclerView list = shownList(guide);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        int row = 0;
        while (!channel.equals(((TextView) list.getChildAt(row).findViewById(R.id.channel_name)).getText().toString())) row++;
        list.getChildAt(row).findViewById(R.id.more_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int item = 0;
        while (!title.equals(((PopupAdapterItem) items.getAdapter().getItem(item)).getTitle())) item++;
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long replayActivation(String externalId) {
        try {
            ChannelRepository channels = DaoManager.getDao(Channel.class);
            return channels.findByExternalIds(RuntimeEnvironment.getApplication(), List.of(externalId)).get(0).getReplayActivationDate();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView shownList(TvGuideFragment guide) {
        for (Fragment page : guide.getChildFragmentManager().getFragments()) {
            if (page instanceof TvGuidePageFragment && page.getUserVisibleHint() && page.getView() != null) return page.getView().findViewById(R.id.contentView);
        }
        return null;
    }

    /** A day the stand-in has no broadcasts for shows the empty guide. */
    @Test
    public void aDayWithoutBroadcastsShowsTheEmptyGuide() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        TvGuideCalendarView calendar = guide.getView().findViewById(R.id.calendar_view);
        calendar.getPresenter().onItemClick(TimeUtils.startOfDayMillis(System.currentTimeMillis()) + 6 * DateUtils.DAY_IN_MILLIS);
        View empty = guide.getView().findViewById(R.id.empty_view);
        awaitTicking(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(guide.getString(R.string.tv_guide_empty_text),
                ((TextView) guide.getView().findViewById(R.id.empty_tv_guide_header_text)).getText().toString());
    }

    private static TvGuideFragment openGuide() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_tv_guide, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (TvGuideFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The rows of the shown page's list: one a channel, with its broadcasts in the page's 30 minutes. */
    private static int shownRows(TvGuideFragment guide) {
        RecyclerView list = shownList(guide);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static int rows(android.net.Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
