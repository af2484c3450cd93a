package com.alrimex.ch.tv.android.feature.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.feature.singlechannel.ui.activity.SingleChannelGuideSelectChannelActivity;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPhoneActivity;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPreviewActivity;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditTabletActivity;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import com.mobeta.android.dslv.DragSortListView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ChannelSyncPresenter;
import unnamed.DaoManager;
import unnamed.FavoriteChannelListFragment;
import unnamed.FavoriteDao;
import unnamed.EditFavoritePayload;
import unnamed.FavoritesContract;
import unnamed.FavoritesEditCommand;
import unnamed.FavoritesNavigatorFactory;
import unnamed.FavoritesOverviewPhoneFragment;
import unnamed.FavoritesSearchFragment;
import unnamed.FavoritesSyncPresenter;
import unnamed.FilterDrawerFavoriteSpinnerAdapter;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.TvEndpointImpl;

/** The favourites section of the main screen on a phone against the backend stand-in: see, sync, create, rename and delete lists. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListsTest {

    private MainActivity activity;
    private TvEndpointImpl server;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        server.createFavoritesList("Morning", "ch-1");
        syncFavorites();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Undoes every list a test made on the shared stand-in ("Evening" is the content provider test's). */
    @After
    public void removeOwnLists() throws Exception {
        for (Favorite favorite : server.getUsersFavoritesList()) {
            if (!"Evening".equals(favorite.getName())) server.removeFavoritesList(favorite.getExternalId());
        }
    }

    @Test
    public void theOverviewShowsTheSyncedLists() {
        openFavorites();
        assertTrue(lists().contains("Morning"));
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    public void aTabletListsTheSyncedLists() {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        awaitTicking(() -> tabletLists().contains("Morning"));
        assertTrue(tabletLists().contains("Morning"));
    }

    @Test
    public void aPullToRefreshBringsTheServersLists() throws Exception {
        openFavorites();
        server.createFavoritesList("Night", "ch-2");
        overview().loadData(true);
        awaitTicking(() -> lists().contains("Night"));
        assertTrue(lists().contains("Night"));
    }

    @Test
    public void aNewListNeedsANameNotInUseAndTheLimitHidesTheButton() throws Exception {
        openFavorites();
        AlertDialog dialog = addDialog();
        EditText input = dialog.findViewById(R.id.g_input);
        input.setText("");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(String.format(activity.getString(R.string.FAVORITE_DIALOG_LENGTH_NEGATIVE), 1), String.valueOf(input.getError()));
        input.setText("morning ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.favorites_message_name_inuse), message(latestDialog()));

        dialog = addDialog();
        ((EditText) dialog.findViewById(R.id.g_input)).setText("Noon");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoritesEditPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Noon", ((Favorite) preview.getParcelableExtra("favorite")).getName());

        for (int i = server.getUsersFavoritesList().size(); i < 20; i++) server.createFavoritesList("List " + i, "ch-1");
        overview().loadData(true);
        awaitTicking(() -> lists().size() == 20);
        assertEquals(View.GONE, activity.findViewById(R.id.favoritesAddFavorite).getVisibility());
    }

    @Test
    public void aListIsRenamed() throws Exception {
        openFavorites();
        // What the row's overflow menu item "Rename" calls.
        overview().rename(stored("Morning"));
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.g_input)).setText("Dawn");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTicking(() -> lists().contains("Dawn"));
        assertTrue(lists().contains("Dawn"));
        assertEquals(List.of("ch-1"), List.of(onServer("Dawn").getChannelIds()));
    }

    @Test
    public void aListIsDeleted() throws Exception {
        openFavorites();
        row("Morning").findViewById(R.id.list_favorite_remove_holder).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTicking(() -> !lists().contains("Morning"));
        assertFalse(lists().contains("Morning"));
        assertFalse(server.getUsersFavoritesList().stream().anyMatch(f -> "Morning".equals(f.getName())));
    }

    @Test
    public void aTappedListIsPreviewedWithItsChannels() throws Exception {
        FavoritesEditPreviewActivity preview = openPreview("Morning");
        assertEquals(List.of("Alpha One"), previewed(preview));
    }

    @Test
    public void aDraggedChannelIsSavedInItsNewPlace() throws Exception {
        server.createFavoritesList("Pair", "ch-1,ch-2");
        syncFavorites();
        FavoritesEditPreviewActivity preview = openPreview("Pair");
        awaitTicking(() -> previewed(preview).size() == 2);
        ((DragSortListView) preview.findViewById(R.id.favorite_edit_list)).moveItem(0, 1);
        assertEquals(List.of("Beta News", "Alpha One"), previewed(preview));
        preview.onBackPressed();
        awaitTicking(preview::isFinishing);
        assertEquals(List.of("ch-2", "ch-1"), List.of(onServer("Pair").getChannelIds()));
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    public void aTabletEditsAListsChannelsFromTheGrid() throws Exception {
        // What a tablet list's Edit action sends (the list fragment that shows it is fixed once per process).
        new FavoritesNavigatorFactory().createNavigator(activity, -1).applyCommand(
                new FavoritesEditCommand("favorites_open_edit", new EditFavoritePayload(stored("Morning"), null)));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoritesEditTabletActivity.class.getName(), edit.getComponent().getClassName());

        FavoritesEditTabletActivity editor = Robolectric.buildActivity(FavoritesEditTabletActivity.class, edit).setup().get();
        FavoriteChannelListFragment grid = (FavoriteChannelListFragment) editor.getFragmentManager().findFragmentByTag(FavoriteChannelListFragment.simpleName);
        awaitTicking(() -> grid.getView() != null && gridNames(grid).contains("Beta News") && editor.getChannels().size() == 1);
        grid.onItemClick(null, null, gridNames(grid).indexOf("Beta News"), 0);
        editor.onBackPressed();
        awaitTicking(editor::isFinishing);
        assertEquals(List.of("ch-1", "ch-2"), List.of(onServer("Morning").getChannelIds()));
    }

    @Test
    public void aPhoneEditsAListsChannelsWithTheFilters() throws Exception {
        // The preview's Done opens the editor; the editor saves locally, leaving the preview saves on the server.
        FavoritesEditPreviewActivity preview = openPreview("Morning");
        shadowOf(preview).clickMenuItem(R.id.action_done);
        awaitTicking(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(FavoritesEditPhoneActivity.class.getName(), edit.getComponent().getClassName());
        FavoritesEditPhoneActivity editor = Robolectric.buildActivity(FavoritesEditPhoneActivity.class, edit).setup().get();
        awaitTicking(() -> checkList(editor).size() == 4);
        ((SwitchCompat) editor.findViewById(R.id.high_resolution_switch)).setChecked(true);
        awaitTicking(() -> checkList(editor).size() == 2);
        assertEquals(List.of("Alpha One", "Gamma Sport"), checkList(editor));
        editor.onItemClick(null, null, checkList(editor).indexOf("Gamma Sport"), 0);
        editor.onBackPressed();
        awaitTicking(editor::isFinishing);
        shadowOf(preview).receiveResult(edit, android.app.Activity.RESULT_OK, null);
        awaitTicking(() -> previewed(preview).size() == 2);
        preview.onBackPressed();
        awaitTicking(preview::isFinishing);
        assertEquals(List.of("ch-1", "ch-3"), List.of(onServer("Morning").getChannelIds()));
    }

    @Test
    public void aListNamedWithTheAddButtonIsCreatedWhenItsChannelsAreSaved() throws Exception {
        openFavorites();
        AlertDialog dialog = addDialog();
        ((EditText) dialog.findViewById(R.id.g_input)).setText("Noon");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Favorite named = shadowOf(activity).getNextStartedActivity().getParcelableExtra("favorite");
        FavoritesEditPhoneActivity editor = openPhoneEditor(named);
        awaitTicking(() -> checkList(editor).size() == 4);
        editor.onItemClick(null, null, checkList(editor).indexOf("Beta News"), 0);
        editor.onBackPressed();
        awaitTicking(editor::isFinishing);
        assertEquals(List.of("ch-2"), List.of(onServer("Noon").getChannelIds()));
    }

    @Test
    public void aSearchFromThePhoneEditorAddsAChannel() throws Exception {
        FavoritesEditPhoneActivity editor = openPhoneEditor(stored("Morning"));
        awaitTicking(() -> checkList(editor).size() == 4);
        shadowOf(editor).clickMenuItem(R.id.favorites_search);
        shadowOf(Looper.getMainLooper()).idle();
        FavoritesSearchFragment search = (FavoritesSearchFragment) editor.getFragmentManager().findFragmentById(R.id.content_frame);
        FavoritesContract.SearchPresenter presenter = (FavoritesContract.SearchPresenter) search.getPresenter();
        // What a submitted query loads.
        presenter.loadChannels("Gamma");
        RecyclerView results = search.getView().findViewById(R.id.recyclerView);
        awaitTicking(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 2000);
        results.getChildAt(0).performClick();
        // What collapsing the search view calls.
        presenter.closeSearch();
        awaitTicking(() -> editor.getChannels().size() == 2);
        editor.onBackPressed();
        awaitTicking(editor::isFinishing);
        List<String> saved = new ArrayList<>();
        for (com.alrimex.ch.tv.android.model.Channel channel : stored("Morning").getChannels()) saved.add(channel.getName());
        assertEquals(List.of("Alpha One", "Gamma Sport"), saved);
    }

    @Test
    public void theFilterDrawersSpinnerChoosesTheActiveList() throws Exception {
        Preferences.setLong("favorite.list.id", -1L);
        openFavorites();
        long morning = stored("Morning").getId();
        AppCompatSpinner spinner = activity.findViewById(R.id.favorite_spinner);
        awaitTicking(() -> spinner.getAdapter() != null && ((FilterDrawerFavoriteSpinnerAdapter) spinner.getAdapter()).indexOfFavListInAdapter(morning) > 0);
        int position = ((FilterDrawerFavoriteSpinnerAdapter) spinner.getAdapter()).indexOfFavListInAdapter(morning);
        // What the spinner reports when the user picks the list.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(morning, Preferences.getFavoriteListId());
        Preferences.setLong("favorite.list.id", -1L);
    }

    @Test
    public void theSingleChannelGuidesDialogChoosesTheListToPickFrom() throws Exception {
        long morning = stored("Morning").getId();
        Intent intent = new Intent(activity, SingleChannelGuideSelectChannelActivity.class).putExtra("favorite_list_id", -1L);
        SingleChannelGuideSelectChannelActivity select = Robolectric.buildActivity(SingleChannelGuideSelectChannelActivity.class, intent).setup().get();
        shadowOf(select).clickMenuItem(R.id.action_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lists = ShadowDialog.getLatestDialog().findViewById(R.id.contentView);
        awaitTicking(() -> dialogRow(lists, "Morning") != null);
        dialogRow(lists, "Morning").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Morning", select.getSupportActionBar().getTitle().toString());
        shadowOf(select).clickMenuItem(android.R.id.home);
        assertEquals(morning, shadowOf(select).getResultIntent().getLongExtra("favorite_list_id", 0));
    }

    /** Opens the phone editor of a list as "favorites_open_edit" starts it. */
    private FavoritesEditPhoneActivity openPhoneEditor(Favorite favorite) {
        new FavoritesNavigatorFactory().createNavigator(activity, -1).applyCommand(
                new FavoritesEditCommand("favorites_open_edit", new EditFavoritePayload(favorite, null)));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoritesEditPhoneActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(FavoritesEditPhoneActivity.class, edit).setup().get();
    }

    /** The channel names on the phone editor's list, in order. */
    private static List<String> checkList(FavoritesEditPhoneActivity editor) {
        List<String> names = new ArrayList<>();
        ListView list = editor.findViewById(R.id.channel_list);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((ChannelWrapper) list.getAdapter().getItem(i)).getChannel().getName());
        }
        return names;
    }

    /** Taps the overview's row of a list and opens the preview it starts. */
    private FavoritesEditPreviewActivity openPreview(String name) {
        openFavorites();
        awaitTicking(() -> lists().contains(name));
        row(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FavoritesEditPreviewActivity preview = Robolectric.buildActivity(FavoritesEditPreviewActivity.class, intent).setup().get();
        awaitTicking(() -> !previewed(preview).isEmpty());
        return preview;
    }

    /** The channel names on the preview's drag-sort list, in order. */
    private static List<String> previewed(FavoritesEditPreviewActivity preview) {
        List<String> names = new ArrayList<>();
        ListView list = preview.findViewById(R.id.favorite_edit_list);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ChannelWrapper) names.add(((ChannelWrapper) item).getChannel().getName());
        }
        return names;
    }

    private static List<String> gridNames(FavoriteChannelListFragment grid) {
        List<String> names = new ArrayList<>();
        StickyGridHeadersBaseAdapterWrapper shown = (StickyGridHeadersBaseAdapterWrapper) ((GridView) grid.getView().findViewById(R.id.grid_view_channels)).getAdapter();
        ListAdapter adapter = shown == null ? null : shown.getWrappedAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ChannelWrapper) names.add(((ChannelWrapper) item).getChannel().getName());
        }
        return names;
    }

    private static View dialogRow(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.favorite_menu_title)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private Favorite onServer(String name) throws Exception {
        for (Favorite favorite : server.getUsersFavoritesList()) if (name.equals(favorite.getName())) return favorite;
        throw new AssertionError("no list " + name + " on the server");
    }

    private void openFavorites() {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        awaitTicking(() -> !lists().isEmpty());
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).setItemAnimator(null);
    }

    private FavoritesOverviewPhoneFragment overview() {
        return (FavoritesOverviewPhoneFragment) activity.getFragmentManager().findFragmentByTag(FavoritesOverviewPhoneFragment.FRAGMENT_TAG);
    }

    private AlertDialog addDialog() {
        activity.findViewById(R.id.favoritesAddFavorite).performClick();
        return latestDialog();
    }

    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The list as the overview holds it: from the database, with its channels. */
    private static Favorite stored(String name) throws Exception {
        LongSparseArray<Favorite> stored = ((FavoriteDao) DaoManager.getDao(Favorite.class)).observeFavorites();
        for (int i = 0; i < stored.size(); i++) if (name.equals(stored.valueAt(i).getName())) return stored.valueAt(i);
        throw new AssertionError("no list " + name);
    }

    private View row(String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.strings)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** The list names on the overview's rows. */
    private List<String> lists() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        if (list == null) return names;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.strings)).getText().toString());
        }
        return names;
    }

    private List<String> tabletLists() {
        List<String> names = new ArrayList<>();
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Favorite) names.add(((Favorite) item).getName());
        }
        return names;
    }

    private static void syncFavorites() {
        Preferences.setLong("favorites.sync.time", -1L);
        FavoritesSyncPresenter sync = new FavoritesSyncPresenter();
        sync.setCallback(null);
        sync.syncFavorites(SessionManager.getInstance().getAccessToken());
        awaitTicking(() -> Preferences.getLong("favorites.sync.time") > 0);
    }
}
