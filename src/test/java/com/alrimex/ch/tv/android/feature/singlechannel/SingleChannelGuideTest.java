package com.alrimex.ch.tv.android.feature.singlechannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.feature.singlechannel.ui.activity.SingleChannelGuideSelectChannelActivity;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.adapters.NowPlayingChannelsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BroadcastInTheRangeLoader;
import unnamed.ChannelSyncPresenter;
import unnamed.ContentContract;
import unnamed.DaoManager;
import unnamed.EpgEndpointImpl;
import unnamed.FavoritesSyncPresenter;
import unnamed.GuideNode;
import unnamed.GuideNodesSyncManager;
import unnamed.GuideViewNodeDao;
import unnamed.NowPlayingFragment;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.SingleChannelGuideFragment;
import unnamed.SingleChannelGuidePageFragment;
import unnamed.SingleChannelMapProvider;
import unnamed.TimeUtils;
import unnamed.TvEndpointImpl;
import unnamed.TvGuidePhoneBroadcastInTheRangeLoader;

/** The single-channel guide from the main screen's drawer, its channel chooser, and now playing beside a tablet's player, against the stand-in's guide. */
@RunWith(RobolectricTestRunner.class)
public class SingleChannelGuideTest {

    private static final long HOUR = 3_600_000L;

    private Application app;
    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theDrawerShowsTheDefaultChannelsDayFromTheStandIn() {
        SingleChannelGuideFragment guide = openGuide();
        Channel channel = guide.getArguments().getParcelable("channel");
        SingleChannelGuidePageFragment page = shownPage(guide);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        awaitTicking(() -> list.getAdapter() != null);

        assertEquals(channel.getName(), ((Toolbar) guide.getView().findViewById(R.id.toolbarActionbar)).getTitle());
        // The day's broadcasts on the channel, each once: at least those lying within the day, at most those overlapping it.
        long start = page.getArguments().getLong("page_start_time"), stop = page.getArguments().getLong("page_stop_time");
        int shown = list.getAdapter().getItemCount();
        assertTrue(shown > 0);
        assertTrue(shown >= stored(channel.getId(), start, stop, "start >= ? AND stop <= ?", start, stop));
        assertTrue(shown <= stored(channel.getId(), start, stop, "start < ? AND stop > ?", stop, start));
    }

    @Test
    public void theChooserHandsTheGuideAChannelOfTheChosenList() throws Exception {
        TvEndpointImpl server = TvEndpointImpl.getInstance(app);
        server.createFavoritesList("Sport", "ch-3");
        try {
            TestBackend.syncFavorites();
            SingleChannelGuideFragment guide = openGuide();
            shadowOf(activity).clickMenuItem(R.id.menu_settings);
            ShadowActivity.IntentForResult chooserStart = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SingleChannelGuideSelectChannelActivity.class.getName(), chooserStart.intent.getComponent().getClassName());
            assertEquals(20, chooserStart.requestCode);

            SingleChannelGuideSelectChannelActivity chooser = Robolectric.buildActivity(
                    SingleChannelGuideSelectChannelActivity.class, chooserStart.intent).setup().get();
            RecyclerView channels = chooser.findViewById(R.id.contentView);
            awaitTicking(() -> channels.getAdapter().getItemCount() == rows(ContentContract.ChannelColumns.CONTENT_URI));
            shadowOf(chooser).clickMenuItem(R.id.action_favorite);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView lists = ShadowDialog.getLatestDialog().findViewById(R.id.contentView);
            awaitTicking(() -> lists.getAdapter().getItemCount() > 1);
            click(lists, "Sport");
            awaitTicking(() -> channels.getAdapter().getItemCount() == 1);
            channels.findViewHolderForAdapterPosition(0).itemView.performClick();

            Intent result = shadowOf(chooser).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
            Channel chosen = result.getParcelableExtra("channel");
            assertEquals("ch-3", chosen.getExternalId());
            shadowOf(activity).receiveResult(chooserStart.intent, Activity.RESULT_OK, result);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(chosen.getName(), ((Toolbar) guide.getView().findViewById(R.id.toolbarActionbar)).getTitle());
            assertEquals(favoriteId("Sport"), ((unnamed.SingleChannelGuidePresenter<?>) guide.getPresenter()).getSelectedFavoriteId());
        } finally {
            for (Favorite favorite : server.getUsersFavoritesList()) {
                if ("Sport".equals(favorite.getName())) server.removeFavoritesList(favorite.getExternalId());
            }
        }
    }

    /**
     * Now playing beside the player on a tablet, joined as the player screen joins it (StreamingActivity, not yet
     * able to start here: its bars need resources of their own) in a host that registers the list's presenter with the
     * player's presenter hub and records what the player is asked to play.
     */
    @Test
    @Config(qualifiers = "sw720dp-land")
    public void nowPlayingBesideThePlayerShowsEachChannelsNowAndNextAndATapSwitchesChannel() throws Exception {
        // No stored guide: now and next come from the stand-in's now-playing and next-playing.
        app.getContentResolver().delete(ContentContract.EpgColumns.CONTENT_URI, null, null);
        Channel channel = ((unnamed.ChannelRepository) DaoManager.getDao(Channel.class)).getDefault();
        Broadcast running = EpgEndpointImpl.getInstance(app).getNowPlayingEPG(channel.getExternalId(), 0, 0).get(0);
        running.setChannel(channel);
        new ActivityNavigator(activity).recordWatch(running, 0, 0, -1L);
        PlayerHost player = Robolectric.buildActivity(PlayerHost.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = player.getFragmentManager().findFragmentByTag(NowPlayingFragment.TAG).getView().findViewById(R.id.contentView);
        awaitTicking(() -> list.getAdapter() != null);

        NowPlayingChannelsAdapter rows = (NowPlayingChannelsAdapter) list.getAdapter();
        assertEquals(rows(ContentContract.ChannelColumns.CONTENT_URI), rows.getItemCount());
        assertTrue(((TextView) row(list, rows.indexOfChannel(channel.getExternalId())).findViewById(R.id.channel_broadcast_title)).isSelected());
        List<Broadcast> nowAndNext = EpgEndpointImpl.getInstance(app).getNowPlayingEPG("ch-3", 0, 0);
        nowAndNext.addAll(EpgEndpointImpl.getInstance(app).getNextPlayingEPG("ch-3", 0, 0, null));
        View ch3 = row(list, rows.indexOfChannel("ch-3"));
        assertEquals(nowAndNext.get(0).getTitle(), ((TextView) ch3.findViewById(R.id.channel_broadcast_title)).getText().toString());
        assertTrue(((TextView) ch3.findViewById(R.id.channel_broadcast_next_title)).getText().toString().endsWith(nowAndNext.get(1).getTitle()));

        ch3.performClick();
        assertEquals("ch-3", player.played.get(0).getChannel().getExternalId());
        assertEquals(nowAndNext.get(0).getStart(), player.played.get(0).getStart());
    }

    /** The player screen's part here: its presenter hub, the now-playing list for the intent's channel, a player that records. */
    public static class PlayerHost extends android.support.v7.app.AppCompatActivity implements unnamed.OnAttachPresenterCallback {
        final List<Broadcast> played = new ArrayList<>();
        private final unnamed.StreamingPresenterHub hub = new unnamed.StreamingPresenterHub();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            hub.registerPresenter(new unnamed.EmptyStreamingView() {
                @Override
                public void playBroadcast(Broadcast broadcast) {
                    played.add(broadcast);
                }
            }, unnamed.StreamingContract.StreamingViewContract.class);
            android.widget.FrameLayout container = new android.widget.FrameLayout(this);
            container.setId(R.id.container_now_playing);
            setContentView(container);
            Broadcast broadcast = getIntent().getParcelableExtra("broadcast");
            getFragmentManager().beginTransaction().replace(R.id.container_now_playing,
                    NowPlayingFragment.newInstance(broadcast.getChannel().getExternalId()), NowPlayingFragment.TAG).commitNow();
        }

        @Override
        public <T extends unnamed.ScreenPresenter> void routePresenter(T presenter, Class<? extends unnamed.MvpStatefulPresenter> screen) {
            hub.registerPresenter(presenter, screen);
        }
    }

    /**
     * A range over two guide nodes: read back from the database once both are synced, each stored broadcast comes
     * once; the phone guide's loader adds the next playing broadcast once the network load ends.
     */
    @Test
    public void aRangeOverTwoNodesGivesEachBroadcastOnceAndThePhoneGuideAddsTheNextPlaying() throws Exception {
        Channel channel = ((unnamed.ChannelRepository) DaoManager.getDao(Channel.class)).getDefault();
        GuideViewNodeDao nodes = (GuideViewNodeDao) DaoManager.getDao(GuideNode.class);
        app.getContentResolver().delete(ContentContract.GuideViewNodesColumns.NODES_URI, null, null);
        nodes.sync();
        long midnight = TimeUtils.startOfDayMillis(System.currentTimeMillis()) + 24 * HOUR;
        GuideNode tomorrow = new GuideNode(midnight, midnight + 24 * HOUR);
        tomorrow.setState(GuideNode.SyncedState.INIT);
        tomorrow.setInitChannelExtIds(java.util.Collections.singletonList(channel.getExternalId()));
        nodes.insertAll(java.util.Collections.singletonList(tomorrow));
        try {
            List<Long> fetched = ids(load(new BroadcastInTheRangeLoader(app, midnight - 2 * HOUR, midnight + 2 * HOUR, new SingleChannelMapProvider(channel))), channel);
            for (GuideNode node : nodes.findInRange(midnight - 2 * HOUR, midnight + 2 * HOUR)) {
                node.setState(GuideNode.SyncedState.COMPLETED);
                nodes.update(node);
            }
            List<Long> read = ids(load(new BroadcastInTheRangeLoader(app, midnight - 2 * HOUR, midnight + 2 * HOUR, new SingleChannelMapProvider(channel))), channel);
            assertTrue(read.containsAll(fetched));
            assertEquals(new HashSet<>(read).size(), read.size());
            assertEquals(stored(channel.getId(), midnight - 2 * HOUR, midnight + 2 * HOUR), read.size());

            // Five minutes of today fetched from the network, from ten minutes ago or from midnight: what ran then, and after
            // it the next playing.
            app.getContentResolver().delete(ContentContract.GuideViewNodesColumns.NODES_URI, null, null);
            nodes.sync();
            long now = System.currentTimeMillis();
            long from = Math.max(now - HOUR / 6, TimeUtils.startOfDayMillis(now));
            List<Broadcast> phone = load(new TvGuidePhoneBroadcastInTheRangeLoader(app, from, from + HOUR / 12, new SingleChannelMapProvider(channel), 3))
                    .getBroadcastsByChannel().get(channel.getId());
            assertTrue(phone.get(phone.size() - 1).getStart() > now);
        } finally {
            app.getContentResolver().delete(ContentContract.GuideViewNodesColumns.NODES_URI, null, null);
        }
    }

    /**
     * Yesterday's last hours have a guide node, as a tablet's grid, centred on now, reads them after midnight; a sync of
     * yesterday, as the phone's day bar asks for, gives its earlier hours one of their own.
     */
    @Test
    public void yesterdaysLastHoursHaveANodeAndASyncOfYesterdayCoversTheRest() throws Exception {
        Channel channel = ((unnamed.ChannelRepository) DaoManager.getDao(Channel.class)).getDefault();
        GuideViewNodeDao nodes = (GuideViewNodeDao) DaoManager.getDao(GuideNode.class);
        app.getContentResolver().delete(ContentContract.GuideViewNodesColumns.NODES_URI, null, null);
        nodes.sync();
        long midnight = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        try {
            assertTrue(load(new BroadcastInTheRangeLoader(app, midnight - 3 * HOUR, midnight, new SingleChannelMapProvider(channel))).getBroadcastsByChannel()
                    .containsKey(channel.getId()));
            GuideNodesSyncManager.Companion.getInstance().requestMiniEpgDataForOneDayFromStartSynchronously(midnight - 24 * HOUR);
            assertTrue(load(new BroadcastInTheRangeLoader(app, midnight - 16 * HOUR, midnight - 15 * HOUR, new SingleChannelMapProvider(channel))).getBroadcastsByChannel()
                    .containsKey(channel.getId()));
        } finally {
            app.getContentResolver().delete(ContentContract.GuideViewNodesColumns.NODES_URI, null, null);
        }
    }

    private SingleChannelGuideFragment openGuide() {
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_single_channel_guide, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (SingleChannelGuideFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static SingleChannelGuidePageFragment shownPage(SingleChannelGuideFragment guide) {
        SingleChannelGuidePageFragment[] shown = new SingleChannelGuidePageFragment[1];
        awaitTicking(() -> {
            for (Fragment f : guide.getChildFragmentManager().getFragments()) {
                if (f instanceof SingleChannelGuidePageFragment && f.getUserVisibleHint() && f.getView() != null) shown[0] = (SingleChannelGuidePageFragment) f;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Taps the row showing text (a dialog lays out only its first rows here). */
    private static void click(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text.equals(((TextView) row.findViewById(R.id.favorite_menu_title)).getText().toString())) row.performClick();
        }
    }

    /** The list's row at position, bound by its own adapter (the list lays out only the rows in view). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    private static <T> T load(unnamed.BaseAsyncLoader<T> loader) {
        T result = loader.loadInBackground();
        assertTrue(!loader.hasException());
        return result;
    }

    private static List<Long> ids(unnamed.BroadcastInTheRangeLoaderResult result, Channel channel) {
        List<Long> ids = new ArrayList<>();
        for (Broadcast b : result.getBroadcastsByChannel().get(channel.getId())) ids.add(b.getExternalId());
        return ids;
    }

    /** The broadcasts stored on the channel that the loader takes for the range: its end is inclusive; one that ended as it starts is over. */
    private int stored(long channelId, long start, long stop) {
        return stored(channelId, start, stop, "start <= ? AND stop > ?", stop, start);
    }

    private int stored(long channelId, long start, long stop, String times, long first, long second) {
        try (Cursor c = app.getContentResolver().query(ContentContract.EpgColumns.CONTENT_URI, null, "channel_id = ? AND " + times,
                new String[]{String.valueOf(channelId), String.valueOf(first), String.valueOf(second)}, null)) {
            return c.getCount();
        }
    }

    private int rows(android.net.Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    private long favoriteId(String name) {
        try (Cursor c = app.getContentResolver().query(ContentContract.FavoritesColumns.CONTENT_URI, new String[]{"_id"},
                ContentContract.FavoritesColumns.NAME + " = ?", new String[]{name}, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
