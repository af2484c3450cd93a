package com.alrimex.ch.tv.android.feature.vod;

import static com.alrimex.ch.tv.android.TestViews.await;
import static com.alrimex.ch.tv.android.TestViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.design.widget.NavigationView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import android.content.Intent;

import java.net.ServerSocket;

import com.alrimex.ch.tv.android.feature.vod.streaming.ui.activity.VodStreamingActivity;

import org.robolectric.shadows.ShadowDialog;

import unnamed.AuthenticatedRestClient;
import unnamed.ChannelSyncPresenter;
import unnamed.DatabaseHelper;
import unnamed.ExtendedPlayerWrapper;
import unnamed.PlayerManager;
import unnamed.VideoPlayer;
import unnamed.VodBcdMoviePhoneFragment;
import unnamed.VodBcdSeriePhoneFragment;
import unnamed.VodMainFragment;
import unnamed.VodMoviesFragment;
import unnamed.VodMyMoviesFragment;
import unnamed.VodOverviewFragment;
import unnamed.VodOverviewSingleSelectionFragment;
import unnamed.VodSearchMoviesFragment;
import unnamed.VodSeriesFragment;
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

    /** The drawer's store item opens the store with its tabs (the store's flags all set: four). */
    @Test
    public void theDrawersStoreItemOpensTheStoreWithItsTabs() throws Exception {
        TabLayout tabs = openStore().getView().findViewById(R.id.vodTabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Discover", tabs.getTabAt(0).getText().toString());
        assertEquals("Categories", tabs.getTabAt(1).getText().toString());
        assertEquals("Offers", tabs.getTabAt(2).getText().toString());
        assertEquals("Store", tabs.getTabAt(3).getText().toString());
    }

    /** Discover lists the categories row and the store's selections, each with its movies. */
    @Test
    public void discoverListsTheSelectionsWithTheirMovies() throws Exception {
        RecyclerView selections = tab(openStore(), VodOverviewFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> selections.getAdapter() != null && selections.getAdapter().getItemCount() == 3);
        RecyclerView movies = row(selections, 1).findViewById(R.id.movies);
        await(() -> movies.getAdapter() != null && movies.getAdapter().getItemCount() >= 4);
        assertEquals(4, movies.getAdapter().getItemCount());
    }

    /** A selection's name in the categories row opens all of that selection's movies. */
    @Test
    public void aSelectionsNameOpensAllOfItsMovies() throws Exception {
        RecyclerView names = discoverSelectionNames();
        row(names, 1).performClick();
        RecyclerView movies = shown(VodOverviewSingleSelectionFragment.class).getView().findViewById(R.id.contentView);
        await(() -> movies.getAdapter() != null && movies.getAdapter().getItemCount() >= 2);
        assertEquals(2, movies.getAdapter().getItemCount());
    }

    /** A selection whose movies fail to load (none stored, the server out of reach) shows the empty view, not a blank page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSelectionThatFailsToLoadShowsTheEmptyView() throws Exception {
        RecyclerView names = discoverSelectionNames();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Nothing stored yet (the store's rows keep the contents that Discover loaded) and the server out of reach.
        DatabaseHelper.getInstance().getWritableDatabase().delete("vod_content", null, null);
        System.setProperty("backend.url", "http://127.0.0.1:" + closedPort);
        AuthenticatedRestClient.reset();
        try {
            row(names, 1).performClick();
            View empty = shown(VodOverviewSingleSelectionFragment.class).getView().findViewById(R.id.emptyView);
            TestViews.awaitTicking(empty::isShown);
            assertTrue(empty.isShown());
            TestViews.draw(activity, "vod-selection-failed");
        } finally {
            TestBackend.start();
            AuthenticatedRestClient.reset();
        }
    }

    /** The Categories tab lists the store's genres over the movies of the genre chosen. */
    @Test
    public void theCategoriesTabListsTheMoviesByGenre() throws Exception {
        RecyclerView list = tab(openStore(), VodMoviesFragment.class).getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals("the genres, then the four movies", 5, list.getAdapter().getItemCount());
    }

    /** The Offers tab (the store's series are active) lists the store's series. */
    @Test
    public void theOffersTabListsTheSeries() throws Exception {
        VodMainFragment store = openStore();
        ((TabLayout) store.getView().findViewById(R.id.vodTabs)).getTabAt(2).select();
        RecyclerView list = tab(store, VodSeriesFragment.class).getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals("the genres, then the one series", 2, list.getAdapter().getItemCount());
    }

    /** The Store tab (the store rents, sells and keeps a wish list) lists the rented movies first. */
    @Test
    public void theStoreTabListsMyMovies() throws Exception {
        VodMainFragment store = openStore();
        ((TabLayout) store.getView().findViewById(R.id.vodTabs)).getTabAt(3).select();
        RecyclerView list = tab(store, VodMyMoviesFragment.class).getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals("the kinds, then the one rented movie", 2, list.getAdapter().getItemCount());
    }

    /** The menu's search opens the store's movie search with its search field. */
    @Test
    public void theMenusSearchOpensTheMovieSearch() throws Exception {
        openStore().onOptionsItemSelected(new RoboMenuItem(R.id.search));
        VodSearchMoviesFragment search = shown(VodSearchMoviesFragment.class);
        Toolbar toolbar = search.getView().findViewById(R.id.toolbarActionbar);
        await(() -> toolbar.getMenu().findItem(R.id.m_s_search) != null);
        assertTrue(toolbar.getMenu().findItem(R.id.m_s_search).getActionView() instanceof SearchView);
    }

    /** A submitted term lists the store's movies that hold it; a term found nowhere shows the empty view naming it. */
    @Test
    public void aSubmittedTermListsTheFoundMoviesAndAnUnknownOneTheEmptyView() throws Exception {
        openStore().onOptionsItemSelected(new RoboMenuItem(R.id.search));
        VodSearchMoviesFragment search = shown(VodSearchMoviesFragment.class);
        Toolbar toolbar = search.getView().findViewById(R.id.toolbarActionbar);
        await(() -> toolbar.getMenu().findItem(R.id.m_s_search) != null);
        SearchView field = (SearchView) toolbar.getMenu().findItem(R.id.m_s_search).getActionView();
        RecyclerView list = search.getView().findViewById(R.id.contentView);
        field.setQuery("fast", true);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        await(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("the top space, then the one movie", 2, list.getAdapter().getItemCount());
        assertEquals("Fast Lane", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());

        field.setQuery("trouble", true);
        await(() -> list.findViewHolderForAdapterPosition(1) != null && "Double Trouble".contentEquals(
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText()));
        assertEquals("each term from its first match on", 2, list.getAdapter().getItemCount());

        field.setQuery("zebra", true);
        TextView empty = search.getView().findViewById(R.id.emptyTitle);
        await(() -> empty.isShown() && empty.getText().toString().endsWith("zebra"));
        assertEquals("No movies found zebra", empty.getText().toString());
    }

    /**
     * Jobs 1, 5, 6, 7: back from the Store tab, the Categories grid fills the width; its tile opens the movie's
     * details, which cover the store; Back is not held by the app (Robolectric's Activity.onBackPressed finishes
     * where a device's pops the page).
     */
    @Test
    public void aCategoriesTileOpensItsDetailsOverTheStoreAndBackClosesThem() throws Exception {
        VodMainFragment store = openStore();
        TabLayout tabs = store.getView().findViewById(R.id.vodTabs);
        tabs.getTabAt(3).select();
        tab(store, VodMyMoviesFragment.class);
        tabs.getTabAt(1).select();
        RecyclerView list = tab(store, VodMoviesFragment.class).getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        View tile = row(list, 1);
        assertTrue("two columns over the width", tile.getWidth() * 5 > list.getWidth() * 2);
        tile.performClick();
        VodBcdMoviePhoneFragment details = shown(VodBcdMoviePhoneFragment.class);
        RecyclerView rows = details.getView().findViewById(R.id.contentView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals("Fast Lane", ((TextView) row(rows, 0).findViewById(R.id.movieTitle)).getText().toString());
        assertTrue("the page covers the store's pages", details.getView().getBackground() != null
                && details.getView().getParent() == store.getView().findViewById(R.id.container));
        // Back as a device does it (Robolectric's Activity.onBackPressed finishes): the store's tiles open again.
        activity.getFragmentManager().popBackStackImmediate();
        await(() -> details.getView() == null);
        row(list, 1).performClick();
        shown(VodBcdMoviePhoneFragment.class);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** A Discover movie's similar titles show (no spinner over them); the tile opens its details page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMoviesSimilarTitlesShowAndOpenTheirDetails() throws Exception {
        RecyclerView movies = discoverMovies();
        row(movies, 0).performClick();
        VodBcdMoviePhoneFragment first = shown(VodBcdMoviePhoneFragment.class);
        RecyclerView rows = first.getView().findViewById(R.id.contentView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        RecyclerView titles = row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.contentView);
        await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 1 && titles.isShown());
        row(titles, 0).performClick();
        await(() -> first.getView() == null);
        VodBcdMoviePhoneFragment similar = shown(VodBcdMoviePhoneFragment.class);
        assertEquals("m4", similar.getArguments().getString("external_id"));
        RecyclerView similarRows = similar.getView().findViewById(R.id.contentView);
        // Its details fill the page (a similar tile carries no store logo, whose empty image key was null).
        await(() -> similarRows.getAdapter() != null && similarRows.getAdapter().getItemCount() > 1);
        TestViews.draw(activity, "vod-similar-details");
    }

    /** A series tile shows its seasons and episodes; an episode's play opens the VOD player, which stops at its licence. */
    @Test
    public void aSeriesTileShowsSeasonsAndEpisodesAndAnEpisodePlaysUpToTheLicenceStop() throws Exception {
        RecyclerView movies = discoverMovies();
        row(movies, 3).performClick();
        RecyclerView rows = shown(VodBcdSeriePhoneFragment.class).getView().findViewById(R.id.contentView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        RecyclerView seasons = row(rows, 1).findViewById(R.id.seasons);
        await(() -> seasons.getAdapter() != null && seasons.getAdapter().getItemCount() == 2);
        // Each detail's label stands beside its own value (the age rating's label showed the genre).
        assertEquals(activity.getString(R.string.genre_title), labelOf(row(rows, 3), "Drama"));
        // A closed episode row shows its number and title; a tap opens it to its description.
        View storm = TestViews.scrollTo(rows, "Harbour Days: Storm");
        View episode = rows.findContainingItemView(storm);
        assertTrue(storm.isShown());
        assertEquals("Episode 2", ((TextView) episode.findViewById(R.id.number)).getText().toString());
        episode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(episode.findViewById(R.id.description).isShown());
        View[] play = new View[1];
        await(() -> {
            for (int i = 2; play[0] == null && i < rows.getAdapter().getItemCount(); i++) {
                View episodePlay = rows.getLayoutManager().findViewByPosition(i) == null ? null
                        : rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.play);
                play[0] = episodePlay != null && episodePlay.getVisibility() == View.VISIBLE ? episodePlay : null;
            }
            rows.scrollBy(0, 200);
            return play[0] != null;
        });
        VodDetailsTest.analytics(false);
        try {
            PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(new VideoPlayer(activity.getApplicationContext())));
            play[0].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(VodStreamingActivity.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(VodStreamingActivity.class, intent).setup();
            await(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals(activity.getString(R.string.generic_playback_error),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            PlayerManager.getInstance().destroy();
            VodDetailsTest.analytics(true);
        }
    }

    /** The selection names in Discover's categories row, once its two show. */
    private RecyclerView discoverSelectionNames() throws InterruptedException {
        RecyclerView selections = tab(openStore(), VodOverviewFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> selections.getAdapter() != null && selections.getAdapter().getItemCount() == 3);
        RecyclerView names = row(selections, 0).findViewById(R.id.categories);
        await(() -> names.getAdapter() != null && names.getAdapter().getItemCount() == 2);
        return names;
    }

    /** The movie tiles of Discover's second selection, once its four show. */
    private RecyclerView discoverMovies() throws InterruptedException {
        RecyclerView selections = tab(openStore(), VodOverviewFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> selections.getAdapter() != null && selections.getAdapter().getItemCount() == 3);
        RecyclerView movies = row(selections, 1).findViewById(R.id.movies);
        await(() -> movies.getAdapter() != null && movies.getAdapter().getItemCount() == 4);
        return movies;
    }

    /** The label beside the detail row's value with the text, in the section. */
    private static String labelOf(View section, String value) {
        if (section instanceof TextView && section.getId() == R.id.value && value.equals(((TextView) section).getText().toString())) {
            return ((TextView) ((View) section.getParent()).findViewById(R.id.title)).getText().toString();
        }
        for (int i = 0; section instanceof ViewGroup && i < ((ViewGroup) section).getChildCount(); i++) {
            String label = labelOf(((ViewGroup) section).getChildAt(i), value);
            if (label != null) return label;
        }
        return null;
    }

    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment shown : activity.getFragmentManager().getFragments()) {
                if (type.isInstance(shown) && shown.getView() != null) {
                    found[0] = shown;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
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
}
