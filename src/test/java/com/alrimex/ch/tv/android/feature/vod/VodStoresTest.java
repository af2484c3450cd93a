package com.alrimex.ch.tv.android.feature.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.support.design.widget.NavigationView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChannelSyncPresenter;
import unnamed.VodMainFragment;
import unnamed.VodOverviewFragment;
import unnamed.ZeusInfoManager;

/** The VOD store of the stand-in, opened from the main screen's drawer, and its screens. */
@RunWith(RobolectricTestRunner.class)
public class VodStoresTest {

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

    /** Job 1: the drawer's store item opens the store with its tabs (the store's flags all set: four). */
    @Test
    public void theDrawersStoreItemOpensTheStoreWithItsTabs() throws Exception {
        TabLayout tabs = openStore().getView().findViewById(R.id.vodTabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Discover", tabs.getTabAt(0).getText().toString());
        assertEquals("Categories", tabs.getTabAt(1).getText().toString());
        assertEquals("Offers", tabs.getTabAt(2).getText().toString());
        assertEquals("Store", tabs.getTabAt(3).getText().toString());
    }

    /** Job 2: Discover lists the categories row and the store's selections, each with its movies. */
    @Test
    public void discoverListsTheSelectionsWithTheirMovies() throws Exception {
        RecyclerView selections = tab(openStore(), VodOverviewFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> selections.getAdapter() != null && selections.getAdapter().getItemCount() == 3);
        RecyclerView movies = row(selections, 1).findViewById(R.id.movies);
        await(() -> movies.getAdapter() != null && movies.getAdapter().getItemCount() >= 4);
        assertEquals(4, movies.getAdapter().getItemCount());
    }

    private static <T extends Fragment> T tab(VodMainFragment store, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment tab : store.getChildFragmentManager().getFragments()) {
                if (type.isInstance(tab) && tab.getView() != null) {
                    found[0] = tab;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private VodMainFragment openStore() throws InterruptedException {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        MenuItem[] store = new MenuItem[1];
        await(() -> {
            for (int i = 0; i < menu.size(); i++) {
                if ("Movie Store".equals(menu.getItem(i).getTitle())) {
                    store[0] = menu.getItem(i);
                }
            }
            return store[0] != null;
        });
        activity.onNavigationItemSelected(store[0]);
        shadowOf(Looper.getMainLooper()).idle();
        return (VodMainFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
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
