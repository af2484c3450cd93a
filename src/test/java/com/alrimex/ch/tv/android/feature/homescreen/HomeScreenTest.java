package com.alrimex.ch.tv.android.feature.homescreen;

import static com.alrimex.ch.tv.android.TestViews.await;
import static com.alrimex.ch.tv.android.TestViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoEpg;
import com.alrimex.ch.tv.android.service.UserService;
import com.alrimex.ch.tv.android.ui.activity.BroadcastDetailsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.terrakok.cicerone.commands.Command;

import unnamed.ChannelSyncPresenter;
import unnamed.EpgEndpointImpl;
import unnamed.HomeFragment;
import unnamed.OpenBcdArgs;
import unnamed.SessionManager;
import unnamed.SportCenterPhoneFragment;
import unnamed.TimeUtils;
import unnamed.VodBcdMoviePhoneFragment;
import unnamed.VodBcdOpenNavigatorCommand;
import unnamed.VodOpenBcdNavigatorParams;
import unnamed.ZeusInfoManager;

/** The home screen after sign-in: its widgets from the stand-in's home screen data, each widget's own data and tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static final long HOUR = 3_600_000L;

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        // What the startup screen fetches before the main screen: the capabilities (the recordings widget needs the quota).
        SessionManager.getInstance().setCapabilities(UserService.getInstance(RuntimeEnvironment.getApplication()).capabilities());
        new ZeusInfoManager().fetchZeusInfo();
        new ChannelSyncPresenter().syncChannels();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's visible widgets in the user's order (the hidden VOD widget left out), each with its title, under one toolbar; again on a pull. */
    @Test
    public void theHomeScreenListsTheUsersVisibleWidgetsAndAPullReloadsThem() throws Exception {
        RecyclerView widgets = widgets();
        assertEquals(R.layout.home_widget_vod, widgets.getAdapter().getItemViewType(0));
        assertEquals(R.layout.home_widget_sportcenter, widgets.getAdapter().getItemViewType(1));
        assertEquals("My sport", ((TextView) widget(1).findViewById(R.id.title)).getText().toString());
        // The others have no title of the user's: theirs comes from the widget's titleKey.
        assertEquals(activity.getString(R.string.home_widget_now), ((TextView) widget(0).findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.home_widget_recordings), ((TextView) widget(3).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(home().getView().findViewById(R.id.toolbarActionbar).isShown());

        SwipeRefreshLayout refresh = home().getView().findViewById(R.id.loadingView);
        RecyclerView.Adapter<?> shown = widgets.getAdapter();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(refresh.isRefreshing());
        await(() -> widgets.getAdapter() != shown && !refresh.isRefreshing());
        assertNotSame(shown, widgets.getAdapter());
        assertEquals(4, widgets.getAdapter().getItemCount());
    }

    /** The highlights widget lists the first 6 broadcasts of its evening window; a tap opens one's details. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHighlightsWidgetListsSixBroadcastsOfItsWindowAndATapOpensTheirDetails() throws Exception {
        assertEquals(R.layout.home_widget_epgs, widgets().getAdapter().getItemViewType(2));
        VoEpg shown = assertOpensDetails(items(2), 6, true);
        // The stand-in's window: today 20:00 to 22:30.
        Broadcast broadcast = EpgEndpointImpl.getInstance(RuntimeEnvironment.getApplication()).getBroadcastDetails(shown.getExternalId());
        long today = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        assertTrue(broadcast.getStart() < today + 22 * HOUR + HOUR / 2 && broadcast.getStop() > today + 20 * HOUR);
    }

    /** The recordings widget lists the user's recorded recording; a tap opens its broadcast's details. */
    @Test
    public void theRecordingsWidgetListsTheRecordedRecordingsAndATapOpensTheirDetails() throws Exception {
        assertEquals(R.layout.home_widget_recordings, widgets().getAdapter().getItemViewType(3));
        assertOpensDetails(items(3), 1, false);
    }

    /** The VOD widget lists the contents of the store's first selection (4, of at most 6); a tap runs the VOD details action. */
    @Test
    public void theVodWidgetListsTheFirstSelectionsContentsAndATapRunsTheDetailsAction() throws Exception {
        RecyclerView contents = items(0);
        assertEquals(4, contents.getAdapter().getItemCount());
        // The details screen is another issue's: the test's navigator takes the command in its place.
        List<Command> sent = new ArrayList<>();
        NetstreamApplication.getInstance().getNavigatorHolder().setNavigator(sent::add);
        View image = row(contents, 0).findViewById(R.id.itemImage);
        image.performClick();
        await(() -> image.getVisibility() == View.INVISIBLE);
        VodBcdOpenNavigatorCommand open = (VodBcdOpenNavigatorCommand) sent.get(0);
        assertEquals("vod_open_bcd_screen", open.getScreenKey());
        OpenBcdArgs args = ((VodOpenBcdNavigatorParams) open.getTransitionData()).getArgs();
        assertEquals("m1", args.getExternalId());
        assertEquals("store-1", args.getStoreId());
    }

    /**
     * A VOD tile's details show in the home list's place; when they close, the list and its navigator are back:
     * a highlights tile then opens its details.
     */
    @Test
    public void aVodTilesDetailsShowAloneAndTheHomeListIsBackWhenTheyClose() throws Exception {
        View list = home().getView();
        row(items(0), 0).findViewById(R.id.itemImage).performClick();
        await(() -> activity.getFragmentManager().findFragmentById(R.id.home_phone_container) instanceof VodBcdMoviePhoneFragment);
        assertEquals(View.GONE, list.getVisibility());
        // Back: Activity.onBackPressed pops the framework back stack (Robolectric's shadow finishes the activity instead).
        activity.getFragmentManager().popBackStackImmediate();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertOpensDetails(items(2), 6, false);
    }

    /** The sport widget lists the coming events of the stand-in; its "more" opens the sport center. */
    @Test
    public void theSportWidgetListsTheComingEventsAndOpensTheSportCenter() throws Exception {
        assertEquals(3, items(1).getAdapter().getItemCount());

        widget(1).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(SportCenterPhoneFragment.class, (shown != null ? shown : activity.getFragmentManager().findFragmentById(R.id.content_frame)).getClass());
    }

    private HomeFragment home() {
        return (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private RecyclerView widgets() throws InterruptedException {
        RecyclerView widgets = home().getView().findViewById(R.id.contentView);
        await(() -> widgets.getAdapter() != null && widgets.getAdapter().getItemCount() == 4);
        return widgets;
    }

    /**
     * The home list's row holder at the position, else null (and the list scrolled to it): looked up afresh, as the
     * main screen may show the home screen again, in new rows.
     */
    private RecyclerView.ViewHolder widgetHolder(int position) {
        RecyclerView widgets = home().getView().findViewById(R.id.contentView);
        RecyclerView.ViewHolder holder = widgets.getAdapter() != null && widgets.getAdapter().getItemCount() == 4
                ? widgets.findViewHolderForAdapterPosition(position) : null;
        if (holder == null) {
            widgets.scrollToPosition(position);
        }
        return holder;
    }

    private View widget(int position) throws InterruptedException {
        await(() -> widgetHolder(position) != null);
        return widgetHolder(position).itemView;
    }

    /** The list of the widget at the position, once it shows its first item. */
    private RecyclerView items(int position) throws InterruptedException {
        RecyclerView[] items = new RecyclerView[1];
        await(() -> {
            RecyclerView.ViewHolder holder = widgetHolder(position);
            items[0] = holder == null ? null : holder.itemView.findViewById(R.id.widgetView).findViewById(R.id.contentView);
            return items[0] != null && items[0].getVisibility() == View.VISIBLE && items[0].getAdapter() != null
                    && items[0].getAdapter().getItemCount() > 0 && items[0].findViewHolderForAdapterPosition(0) != null;
        });
        return items[0];
    }

    /** The list holds count broadcasts; a tap on the first opens the details screen with that broadcast (started: and it shows it). */
    private VoEpg assertOpensDetails(RecyclerView broadcasts, int count, boolean started) throws Exception {
        assertEquals(count, broadcasts.getAdapter().getItemCount());
        View first = row(broadcasts, 0);
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BroadcastDetailsActivity.class.getName(), details.getComponent().getClassName());
        VoEpg epg = details.getParcelableExtra("broadcast");
        assertEquals(((TextView) first.findViewById(R.id.title)).getText().toString(), epg.getTitle());
        if (!started) {
            return epg;
        }
        // The screen it opens shows the broadcast (it stayed empty).
        ActivityController<BroadcastDetailsActivity> screen = Robolectric.buildActivity(BroadcastDetailsActivity.class, details).setup();
        try {
            BroadcastDetailsActivity shown = screen.get();
            await(() -> shown.findViewById(R.id.tablayout) != null && ((TabLayout) shown.findViewById(R.id.tablayout)).getTabCount() > 0);
            TestViews.drawPng(shown.getWindow().getDecorView(), 1080, 1920, "home-details-" + epg.getExternalId());
            assertTrue(shown.findViewById(R.id.fragment_details_asset_title).isShown());
            assertEquals(epg.getTitle(), ((TextView) shown.findViewById(R.id.fragment_details_asset_title)).getText().toString());
        } finally {
            screen.pause().stop().destroy();
        }
        return epg;
    }
}
