package com.alrimex.ch.tv.android.feature.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelSyncPresenter;
import unnamed.HomeFragment;
import unnamed.SessionManager;
import unnamed.SportCenterPhoneFragment;
import unnamed.ZeusInfoManager;

/** The home screen after sign-in: its widgets from the stand-in's home screen data, each widget's own data and tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ZeusInfoManager().fetchZeusInfo();
        new ChannelSyncPresenter().syncChannels();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 1: the user's visible widgets in the user's order (the hidden VOD widget left out), again on a pull. */
    @Test
    public void theHomeScreenListsTheUsersVisibleWidgetsAndAPullReloadsThem() throws Exception {
        RecyclerView widgets = widgets();
        assertEquals(R.layout.home_widget_vod, widgets.getAdapter().getItemViewType(0));
        assertEquals(R.layout.home_widget_sportcenter, widgets.getAdapter().getItemViewType(1));
        assertEquals("My sport", ((TextView) row(widgets, 1).findViewById(R.id.title)).getText().toString());

        SwipeRefreshLayout refresh = home().getView().findViewById(R.id.loadingView);
        RecyclerView.Adapter<?> shown = widgets.getAdapter();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(refresh.isRefreshing());
        await(() -> widgets.getAdapter() != shown && !refresh.isRefreshing());
        assertNotSame(shown, widgets.getAdapter());
        assertEquals(2, widgets.getAdapter().getItemCount());
    }

    /** Job 5: the sport widget lists the coming events of the stand-in; its "more" opens the sport center. */
    @Test
    public void theSportWidgetListsTheComingEventsAndOpensTheSportCenter() throws Exception {
        View sport = row(widgets(), 1);
        RecyclerView events = sport.findViewById(R.id.widgetView).findViewById(R.id.contentView);
        await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() > 0);
        assertEquals(3, events.getAdapter().getItemCount());

        sport.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(SportCenterPhoneFragment.class, (shown != null ? shown : activity.getFragmentManager().findFragmentById(R.id.content_frame)).getClass());
    }

    private HomeFragment home() {
        return (HomeFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private RecyclerView widgets() throws InterruptedException {
        RecyclerView widgets = home().getView().findViewById(R.id.contentView);
        await(() -> widgets.getAdapter() != null && widgets.getAdapter().getItemCount() == 2);
        return widgets;
    }

    private View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
