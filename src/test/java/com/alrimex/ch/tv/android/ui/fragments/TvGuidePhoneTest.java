package com.alrimex.ch.tv.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.ui.activity.BroadcastDetailsActivity;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.service.UserService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastDao;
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
        // What the startup screen fetches before the main screen: the capabilities (the recording quota).
        SessionManager.getInstance().setCapabilities(UserService.getInstance(RuntimeEnvironment.getApplication()).capabilities());
        new ChannelSyncPresenter().syncChannels();
    }

    /** The page's list shows (a fade-out ending late hid it); the 20:00 page's current broadcast is on air at 20:00. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGuideShowsAPageOfTheDaysBroadcasts() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        assertEquals(48, ((ViewPager) guide.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(rows(ContentContract.EpgColumns.CONTENT_URI) > 0);
        assertEquals(rows(ContentContract.ChannelColumns.CONTENT_URI), shownRows(guide));
        ((ViewPager) guide.getView().findViewById(R.id.view_pager)).setCurrentItem(40);
        awaitTicking(() -> shownRows(guide) > 0 && shownList(guide).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestViews.drawPng(guide.getActivity().getWindow().getDecorView(), 1080, 1920, "tvguide-phone-today");
        assertEquals(View.VISIBLE, shownList(guide).getVisibility());
        long pageStart = shownPage(guide).getArguments().getLong("page_start_time");
        assertEquals(titleOnAir("ch-2", pageStart), ((TextView) rowOf(guide, "Beta News").findViewById(R.id.current)).getText().toString());
    }

    /** Tomorrow, tapped in the day bar, shows its rows (a day outside the synced node got none). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherDayTappedInTheDayBarShowsItsRows() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        long tomorrowStart = tapTomorrow(guide);
        awaitTicking(() -> shownRows(guide) == 4 && shownList(guide).getVisibility() == View.VISIBLE
                && TimeUtils.startOfDayMillis(shownPage(guide).getArguments().getLong("page_start_time")) == tomorrowStart);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestViews.drawPng(guide.getActivity().getWindow().getDecorView(), 1080, 1920, "tvguide-phone-tomorrow");
        assertEquals(4, shownRows(guide));
        assertEquals(View.VISIBLE, shownList(guide).getVisibility());
        long pageStart = shownPage(guide).getArguments().getLong("page_start_time");
        assertEquals(tomorrowStart, TimeUtils.startOfDayMillis(pageStart));
        assertEquals(titleOnAir("ch-2", pageStart), ((TextView) rowOf(guide, "Beta News").findViewById(R.id.current)).getText().toString());
    }

    /** Taps tomorrow in the guide's day bar; returns the start of tomorrow. */
    private static long tapTomorrow(TvGuideFragment guide) {
        RecyclerView days = (RecyclerView) ((ViewGroup) guide.getView().findViewById(R.id.calendar_view)).getChildAt(0);
        String tomorrow = String.valueOf(java.time.LocalDate.now().plusDays(1).getDayOfMonth());
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1500);
        View cell = null;
        for (int i = 7; cell == null && i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.calendar_date_text);
            if (tomorrow.equals(day.getText().toString())) cell = day;
        }
        cell.performClick();
        return TimeUtils.startOfDayMillis(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
    }

    /** A tap on a row opens the broadcast's details screen, with its actions. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedRowOpensTheBroadcastsDetails() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        // The page of now: its broadcasts play.
        ((ViewPager) guide.getView().findViewById(R.id.view_pager)).setCurrentItem(
                (int) ((System.currentTimeMillis() - TimeUtils.startOfDayMillis(System.currentTimeMillis())) / (30 * 60_000L)));
        awaitTicking(() -> shownRows(guide) > 0);
        View row = rowOf(guide, "Alpha One");
        String title = ((TextView) row.findViewById(R.id.current)).getText().toString();
        row.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(guide.getActivity()).getNextStartedActivity();
        assertEquals(BroadcastDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<BroadcastDetailsActivity> screen = Robolectric.buildActivity(BroadcastDetailsActivity.class, opened).setup();
        try {
            Activity details = screen.get();
            awaitTicking(() -> details.findViewById(R.id.tablayout) != null && ((TabLayout) details.findViewById(R.id.tablayout)).getTabCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            TestViews.drawPng(details.getWindow().getDecorView(), 1080, 1920, "tvguide-phone-details");
            assertTrue(details.findViewById(R.id.fragment_details_asset_title).isShown());
            assertEquals(title, ((TextView) details.findViewById(R.id.fragment_details_asset_title)).getText().toString());
            assertTrue(details.findViewById(R.id.button_play_on_tablet) != null && details.findViewById(R.id.button_play_on_tv) != null);
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** Each popup item's title says what it does; on a scheduled broadcast the record item cancels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMorePopupsRecordItemRecordsAndThenCancels() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        // Tomorrow night's last but one page: its broadcasts are still to come, whatever the hour today.
        long tomorrowStart = tapTomorrow(guide);
        long page = tomorrowStart + 46 * 30 * 60_000L;
        awaitTicking(() -> shownPage(guide) != null && TimeUtils.startOfDayMillis(shownPage(guide).getArguments().getLong("page_start_time")) == tomorrowStart);
        ((ViewPager) guide.getView().findViewById(R.id.view_pager)).setCurrentItem(46);
        awaitTicking(() -> shownRows(guide) > 0 && shownPage(guide).getArguments().getLong("page_start_time") == page);
        RuntimeEnvironment.getApplication().getContentResolver().delete(ContentContract.RecordingColumns.CONTENT_URI, null, null);
        popupItem(guide, "Beta News", guide.getString(R.string.bcd_schedule_recording));
        awaitTicking(() -> rows(ContentContract.RecordingColumns.CONTENT_URI) == 1);
        assertEquals(1, rows(ContentContract.RecordingColumns.CONTENT_URI));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        popupItem(guide, "Beta News", guide.getString(R.string.bcd_cancel_recording));
        awaitTicking(() -> rows(ContentContract.RecordingColumns.CONTENT_URI) == 0);
        assertEquals(0, rows(ContentContract.RecordingColumns.CONTENT_URI));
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
            TestBackend.syncFavorites();
            TvGuideFragment guide = openGuide();
            awaitTicking(() -> shownRows(guide) == 4);
            Spinner lists = guide.getActivity().findViewById(R.id.favorite_spinner);
            int[] x = {-1};
            awaitTicking(() -> (x[0] = position(lists, "X")) >= 0);
            lists.getOnItemSelectedListener().onItemSelected(lists, null, x[0], 0);
            awaitTicking(() -> shownRows(guide) == 1);
            assertEquals(1, shownRows(guide));
            // The blank row that ends the open selector chooses the last list, X again.
            lists.getOnItemSelectedListener().onItemSelected(lists, null, lists.getAdapter().getCount() - 1, 0);
            awaitTicking(() -> shownRows(guide) == 1);
            assertEquals("X", ((FilterDrawerSpinnerModelFavorite) lists.getAdapter().getItem(lists.getAdapter().getCount() - 2)).getFavorite().getName());
        } finally {
            Preferences.setLong("favorite.list.id", -1L);
            removeList(server, "X");
        }
    }

    /** The more-popup's favourites item opens the add-to-favourite dialog; a list tapped there gets the row's channel on the stand-in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMorePopupsFavouritesItemAddsTheChannelToATappedList() throws Exception {
        TvEndpointImpl server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        server.createFavoritesList("Picks", "ch-1");
        try {
            TestBackend.syncFavorites();
            TvGuideFragment guide = openGuide();
            awaitTicking(() -> shownRows(guide) > 0);
            popupItem(guide, "Beta News", guide.getString(R.string.favorite));
            View row = TvGuideTabletTest.dialogRow("Picks");
            TestViews.drawPng(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1080, 1200, "tvguide-phone-add-to-list");
            row.performClick();
            awaitTicking(() -> ShadowToast.getLatestToast() != null);
            assertEquals(guide.getString(R.string.favorite_update_succesful), ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("ch-1", "ch-2"), List.of(TvGuideTabletTest.onServer("Picks").getChannelIds()));
        } finally {
            removeList(server, "Picks");
        }
    }

    private static void removeList(TvEndpointImpl server, String name) throws Exception {
        for (Favorite favorite : server.getUsersFavoritesList()) {
            if (name.equals(favorite.getName())) server.removeFavoritesList(favorite.getExternalId());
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

    /** The more-popup of a row: its channel-guide item opens that channel's own guide. */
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

    /** The more-popup's replay item turns the row's channel's replay on. */
    @Test
    public void theMorePopupTurnsTheChannelsReplayOn() throws Exception {
        TvGuideFragment guide = openGuide();
        awaitTicking(() -> shownRows(guide) > 0);
        popupItem(guide, "Beta News", guide.getString(R.string.drawer_item_replay_activation));
        awaitTicking(() -> replayActivation("ch-2") > 0);
        assertTrue(replayActivation("ch-2") > 0);
        TvEndpointImpl.getInstance(guide.getActivity()).setReplayAvailable("ch-2", false);
    }

    /** The more-popup's play item opens the player on the row's broadcast; its play-on-TV item opens the remote. */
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
        rowOf(guide, channel).findViewById(R.id.more_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            PopupAdapterItem shown = (PopupAdapterItem) items.getAdapter().getItem(i);
            if (shown.getType() == PopupAdapterItem.TYPE_ITEM) titles.add(shown.getTitle());
        }
        assertTrue(titles.toString(), !titles.contains("") && titles.contains(title));
        int item = 0;
        while (!title.equals(((PopupAdapterItem) items.getAdapter().getItem(item)).getTitle())) item++;
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown page's row of the channel, laid out. */
    private static View rowOf(TvGuideFragment guide, String channel) {
        RecyclerView list = shownList(guide);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        int row = 0;
        while (!channel.equals(((TextView) list.getChildAt(row).findViewById(R.id.channel_name)).getText().toString())) row++;
        return list.getChildAt(row);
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
        Fragment page = shownPage(guide);
        return page == null ? null : page.getView().findViewById(R.id.contentView);
    }

    private static Fragment shownPage(TvGuideFragment guide) {
        for (Fragment page : guide.getChildFragmentManager().getFragments()) {
            if (page instanceof TvGuidePageFragment && page.getUserVisibleHint() && page.isResumed() && page.getView() != null
                    && page.getView().isAttachedToWindow()) return page;
        }
        return null;
    }

    /** The title of the channel's broadcast on air at the time, in the synced guide. */
    private static String titleOnAir(String channel, long time) throws Exception {
        BroadcastDao broadcasts = DaoManager.getDao(Broadcast.class);
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ContentContract.EpgColumns.CONTENT_URI,
                new String[]{"externalId"}, "start <= ? AND stop > ?", new String[]{"" + time, "" + time}, null)) {
            while (c.moveToNext()) {
                Broadcast b = broadcasts.findByExternalId(c.getLong(0));
                if (channel.equals(b.getChannelExternalId())) return b.getTitle();
            }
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
