package com.alrimex.ch.tv.android.feature.favorites;

import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static com.alrimex.ch.tv.android.feature.favorites.FavoriteListsTest.draw;
import static com.alrimex.ch.tv.android.feature.favorites.FavoriteListsTest.layOut;
import static com.alrimex.ch.tv.android.feature.favorites.FavoriteListsTest.removeOwnLists;
import static com.alrimex.ch.tv.android.feature.favorites.FavoriteListsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditTabletActivity;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ChannelSyncPresenter;
import unnamed.FavoriteChannelListFragment;
import unnamed.TvEndpointImpl;

/**
 * The favourites section on a tablet: the lists beside the chosen list's channels, and a list's editor. A sandbox
 * of its own (the extra instrumented package names no class): FavoritesTabletFragment reads the device kind once
 * per process, as on a tablet, and a phone test before it in the same sandbox would fix it to a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land", instrumentedPackages = "com.alrimex.ch.tv.android.tablet")
public class FavoriteListsTabletTest {

    private ActivityController<MainActivity> main;
    private TvEndpointImpl server;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        server.createFavoritesList("Late News", "ch-2,ch-3");
        TestBackend.syncFavorites();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        NavigationView drawer = main.get().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        awaitTicking(() -> lists().contains("Late News"));
    }

    @After
    public void removeLists() throws Exception {
        removeOwnLists(server);
    }

    @Test
    public void theSectionShowsTheListsAndTheTappedListsChannels() {
        row("Late News").findViewById(R.id.list_favorite_title_holder).performClick();
        awaitTicking(() -> previewed().equals(List.of("Beta News", "Gamma Sport")));
        draw(main.get(), "favorites-tablet");
        assertTrue(lists().contains("Late News"));
        assertEquals(List.of("Beta News", "Gamma Sport"), previewed());
    }

    @Test
    public void aListsEditorAddsAChannelFromTheGrid() throws Exception {
        // The card's overflow button edits the list.
        row("Late News").findViewById(R.id.list_favorite_overflow).performClick();
        ActivityController<FavoritesEditTabletActivity> editor = started(main, FavoritesEditTabletActivity.class);
        FavoriteChannelListFragment grid = (FavoriteChannelListFragment) editor.get().getFragmentManager().findFragmentByTag(FavoriteChannelListFragment.simpleName);
        awaitTicking(() -> grid.getView() != null && gridNames(grid).contains("Alpha One") && editor.get().getChannels().size() == 2);
        GridView cells = grid.getView().findViewById(R.id.grid_view_channels);
        layOut(editor.get().getWindow().getDecorView());
        draw(editor.get(), "favorites-tablet-editor");
        int position = cells.getFirstVisiblePosition();
        while (!"Alpha One".equals(name(cells.getItemAtPosition(position)))) position++;
        cells.performItemClick(cells.getChildAt(position - cells.getFirstVisiblePosition()), position, cells.getItemIdAtPosition(position));
        editor.get().onBackPressed();
        awaitTicking(editor.get()::isFinishing);
        List<String> saved = List.of(server.getUsersFavoritesList().stream().filter(f -> "Late News".equals(f.getName())).findFirst().get().getChannelIds());
        assertEquals(List.of("ch-2", "ch-3", "ch-1"), saved);
    }

    private static String name(Object item) {
        return item instanceof ChannelWrapper ? ((ChannelWrapper) item).getChannel().getName() : null;
    }

    private List<String> lists() {
        List<String> names = new ArrayList<>();
        ListView list = main.get().findViewById(R.id.listview);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Favorite) names.add(((Favorite) item).getName());
        }
        return names;
    }

    private View row(String name) {
        ListView list = main.get().findViewById(R.id.listview);
        layOut(main.get().getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.strings);
            if (title != null && name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** The channels in the preview pane beside the lists. */
    private List<String> previewed() {
        List<String> names = new ArrayList<>();
        View pane = main.get().findViewById(R.id.favoritesPreviewContainer);
        ListView list = pane == null ? null : FavoriteListsTest.find(pane, ListView.class);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Channel) names.add(((Channel) item).getName());
        }
        return names;
    }

    private static List<String> gridNames(FavoriteChannelListFragment grid) {
        List<String> names = new ArrayList<>();
        StickyGridHeadersBaseAdapterWrapper shown = (StickyGridHeadersBaseAdapterWrapper) ((GridView) grid.getView().findViewById(R.id.grid_view_channels)).getAdapter();
        ListAdapter adapter = shown == null ? null : shown.getWrappedAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name(adapter.getItem(i)) != null) names.add(name(adapter.getItem(i)));
        }
        return names;
    }
}
