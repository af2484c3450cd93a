package com.alrimex.ch.tv.android.feature.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.feature.singlechannel.ui.activity.SingleChannelGuideSelectChannelActivity;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPhoneActivity;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPreviewActivity;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import com.mobeta.android.dslv.DragSortListView;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ChannelSyncPresenter;
import unnamed.DaoManager;
import unnamed.FavoriteDao;
import unnamed.FavoritesOverviewPhoneFragment;
import unnamed.FavoritesSyncPresenter;
import unnamed.FilterDrawerFavoriteSpinnerAdapter;
import unnamed.Preferences;
import unnamed.SessionManager;
import unnamed.TvEndpointImpl;

/**
 * The favourites section of the main screen on a phone against the backend stand-in, driven by taps on its views:
 * see, make (name, preview, editor, save), rename, delete, reorder and search lists. Each screen is drawn to
 * target/favorites-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoriteListsTest {

    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private TvEndpointImpl server;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        server = TvEndpointImpl.getInstance(RuntimeEnvironment.getApplication());
        server.createFavoritesList("Morning", "ch-1");
        TestBackend.syncFavorites();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
    }

    /** Undoes every list a test made on the shared stand-in ("Evening" is the content provider test's). */
    @After
    public void removeOwnLists() throws Exception {
        removeOwnLists(server);
    }

    static void removeOwnLists(TvEndpointImpl server) throws Exception {
        for (Favorite favorite : server.getUsersFavoritesList()) {
            if (!"Evening".equals(favorite.getName())) server.removeFavoritesList(favorite.getExternalId());
        }
    }

    @Test
    public void theOverviewShowsTheSyncedLists() {
        openFavorites();
        draw(activity, "favorites-overview");
        assertTrue(lists().contains("Morning"));
    }

    @Test
    public void aNewListGetsItsChannelsInTheEditorAndIsCreatedOnTheServer() throws Exception {
        openFavorites();
        name(addDialog(), "Breakfast");
        ActivityController<FavoritesEditPreviewActivity> preview = started(main, FavoritesEditPreviewActivity.class);
        draw(preview.get(), "favorites-new-preview");
        tapMenuItem(preview.get(), R.id.action_done);
        awaitTicking(() -> shadowOf(preview.get()).peekNextStartedActivity() != null);
        ActivityController<FavoritesEditPhoneActivity> editor = started(preview, FavoritesEditPhoneActivity.class);
        awaitTicking(() -> checkList(editor.get()).size() == 4);
        tapChannel(editor.get(), "Beta News");
        tapChannel(editor.get(), "Gamma Sport");
        draw(editor.get(), "favorites-new-editor");
        editor.get().onBackPressed();
        awaitTicking(editor.get()::isFinishing);
        assertEquals(List.of("ch-2", "ch-3"), List.of(onServer("Breakfast").getChannelIds()));

        returnTo(preview, editor);
        awaitTicking(() -> previewed(preview.get()).size() == 2);
        draw(preview.get(), "favorites-new-preview-filled");
        assertEquals(List.of("Beta News", "Gamma Sport"), previewed(preview.get()));
        preview.get().onBackPressed();
        awaitTicking(preview.get()::isFinishing);
        returnTo(main, preview);
        awaitTicking(() -> lists().contains("Breakfast"));
        assertTrue(lists().contains("Breakfast"));
    }

    @Test
    public void aNewListNeedsANameNotInUseAndTheLimitHidesTheButton() throws Exception {
        openFavorites();
        AlertDialog dialog = addDialog();
        EditText input = dialog.findViewById(R.id.g_input);
        input.setText("");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(String.format(activity.getString(R.string.FAVORITE_DIALOG_LENGTH_NEGATIVE), 1), String.valueOf(input.getError()));
        name(dialog, "morning ");
        assertEquals(activity.getString(R.string.favorites_message_name_inuse), message(latestDialog()));

        for (int i = server.getUsersFavoritesList().size(); i < 20; i++) server.createFavoritesList("List " + i, "ch-1");
        overview().loadData(true);
        awaitTicking(() -> lists().size() == 20);
        assertEquals(View.GONE, activity.findViewById(R.id.favoritesAddFavorite).getVisibility());
    }

    @Test
    public void aSecondNewListIsNamedAfterTheFirstWasLeftEmpty() {
        openFavorites();
        name(addDialog(), "Noon");
        ActivityController<FavoritesEditPreviewActivity> preview = started(main, FavoritesEditPreviewActivity.class);
        // Back on an empty new list offers deleting it; deleting a list not stored yet just closes the screen.
        preview.get().onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTicking(preview.get()::isFinishing);
        returnTo(main, preview);

        name(addDialog(), "Lunch");
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoritesEditPreviewActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("Lunch", ((Favorite) second.getParcelableExtra("favorite")).getName());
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
    public void aListIsRenamedFromItsRowsMenu() throws Exception {
        openFavorites();
        row("Morning").findViewById(R.id.list_favorite_overflow).performClick();
        tapPopupItem(activity.getString(R.string.str_rename));
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.g_input)).setText("Dawn");
        draw(dialog.getWindow().getDecorView(), "favorites-rename");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTicking(() -> lists().contains("Dawn"));
        assertTrue(lists().contains("Dawn"));
        assertEquals(List.of("ch-1"), List.of(onServer("Dawn").getChannelIds()));
    }

    /** A rename the server refuses (the list was deleted meanwhile) says so, and the row keeps its name. */
    @Test
    public void aRefusedRenameShowsTheError() throws Exception {
        openFavorites();
        server.removeFavoritesList(onServer("Morning").getExternalId());
        row("Morning").findViewById(R.id.list_favorite_overflow).performClick();
        tapPopupItem(activity.getString(R.string.str_rename));
        AlertDialog rename = latestDialog();
        ((EditText) rename.findViewById(R.id.g_input)).setText("Dawn");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTicking(() -> latestDialog() != rename);
        draw(latestDialog().getWindow().getDecorView(), "favorites-rename-refused");
        assertEquals(activity.getString(R.string.error_default_message), message(latestDialog()));
        assertTrue(lists().contains("Morning"));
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
        ActivityController<FavoritesEditPreviewActivity> preview = openPreview("Morning");
        draw(preview.get(), "favorites-preview");
        assertEquals(List.of("Alpha One"), previewed(preview.get()));
    }

    @Test
    public void aDraggedChannelIsSavedInItsNewPlace() throws Exception {
        server.createFavoritesList("Pair", "ch-1,ch-2");
        TestBackend.syncFavorites();
        ActivityController<FavoritesEditPreviewActivity> preview = openPreview("Pair");
        awaitTicking(() -> previewed(preview.get()).size() == 2);
        draw(preview.get(), "favorites-drag");
        drag(preview.get().findViewById(R.id.favorite_edit_list), 0, 1);
        awaitTicking(() -> previewed(preview.get()).get(0).equals("Beta News"));
        assertEquals(List.of("Beta News", "Alpha One"), previewed(preview.get()));
        preview.get().onBackPressed();
        awaitTicking(preview.get()::isFinishing);
        assertEquals(List.of("ch-2", "ch-1"), List.of(onServer("Pair").getChannelIds()));
    }

    @Test
    public void aPhoneEditsAListsChannelsWithTheFilters() throws Exception {
        // The preview's Done opens the editor; the editor saves locally, leaving the preview saves on the server.
        ActivityController<FavoritesEditPreviewActivity> preview = openPreview("Morning");
        ActivityController<FavoritesEditPhoneActivity> editor = openEditor(preview);
        ((SwitchCompat) editor.get().findViewById(R.id.high_resolution_switch)).setChecked(true);
        awaitTicking(() -> checkList(editor.get()).size() == 2);
        assertEquals(List.of("Alpha One", "Gamma Sport"), checkList(editor.get()));
        tapChannel(editor.get(), "Gamma Sport");
        editor.get().onBackPressed();
        awaitTicking(editor.get()::isFinishing);
        returnTo(preview, editor);
        awaitTicking(() -> previewed(preview.get()).size() == 2);
        preview.get().onBackPressed();
        awaitTicking(preview.get()::isFinishing);
        assertEquals(List.of("ch-1", "ch-3"), List.of(onServer("Morning").getChannelIds()));
    }

    /** A save the server refuses (the list was deleted meanwhile) shows its error over the editor's list, not a spinner. */
    @Test
    public void aRefusedSaveLeavesThePhoneEditorOnItsList() throws Exception {
        ActivityController<FavoritesEditPhoneActivity> editor = openEditor(openPreview("Morning"));
        server.removeFavoritesList(onServer("Morning").getExternalId());
        tapChannel(editor.get(), "Beta News");
        editor.get().onBackPressed();
        awaitTicking(() -> ShadowDialog.getLatestDialog() != null);
        draw(editor.get(), "favorites-editor-refused");
        assertEquals(View.GONE, editor.get().findViewById(R.id.loading).getVisibility());
        assertTrue(editor.get().findViewById(R.id.channel_list).isShown());
    }

    @Test
    public void aSearchFromThePhoneEditorAddsAChannel() throws Exception {
        ActivityController<FavoritesEditPreviewActivity> preview = openPreview("Morning");
        ActivityController<FavoritesEditPhoneActivity> editor = openEditor(preview);
        tapMenuItem(editor.get(), R.id.favorites_search);
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = find(editor.get().getWindow().getDecorView(), SearchView.class);
        // Typing lists the matching channels.
        search.setQuery("Gamma", false);
        RecyclerView results = editor.get().getFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.recyclerView);
        awaitTicking(() -> {
            layOut(editor.get().getWindow().getDecorView());
            return results.getChildCount() == 1;
        });
        draw(editor.get(), "favorites-search");
        results.getChildAt(0).performClick();
        // The toolbar's collapse button closes the search.
        find(editor.get().findViewById(R.id.toolbar), android.widget.ImageButton.class).performClick();
        awaitTicking(() -> editor.get().getChannels().size() == 2);
        editor.get().onBackPressed();
        awaitTicking(editor.get()::isFinishing);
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
        spinner.setSelection(((FilterDrawerFavoriteSpinnerAdapter) spinner.getAdapter()).indexOfFavListInAdapter(morning));
        awaitTicking(() -> Preferences.getFavoriteListId() == morning);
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

    /** The activity that the given screen started last, brought up over it as Android does: the screen under it pauses. */
    static <T extends Activity> ActivityController<T> started(ActivityController<?> under, Class<T> type) {
        Intent intent = shadowOf(under.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        under.pause();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Closes a finished screen and hands its result to the one under it, which resumes. */
    static void returnTo(ActivityController<?> under, ActivityController<?> finished) {
        finished.pause();
        shadowOf(under.get()).receiveResult(finished.getIntent(), shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
        under.resume();
        finished.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The preview's Done opens the list's editor, once its channels show. */
    private static ActivityController<FavoritesEditPhoneActivity> openEditor(ActivityController<FavoritesEditPreviewActivity> preview) {
        tapMenuItem(preview.get(), R.id.action_done);
        awaitTicking(() -> shadowOf(preview.get()).peekNextStartedActivity() != null);
        ActivityController<FavoritesEditPhoneActivity> editor = started(preview, FavoritesEditPhoneActivity.class);
        awaitTicking(() -> checkList(editor.get()).size() == 4);
        return editor;
    }

    /** Taps the toolbar's action item of the id. */
    static void tapMenuItem(Activity screen, int id) {
        layOut(screen.getWindow().getDecorView());
        View item = screen.findViewById(id);
        assertNotNull("no action item on the toolbar", item);
        item.performClick();
    }

    /** Taps the row of the channel in the phone editor's list. */
    private static void tapChannel(FavoritesEditPhoneActivity editor, String name) {
        ListView list = editor.findViewById(R.id.channel_list);
        int position = checkList(editor).indexOf(name);
        list.setSelection(position);
        layOut(editor.getWindow().getDecorView());
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Drags the row at from by its handle onto the row at to (the list reads the handle's place on the screen). */
    private static void drag(DragSortListView list, int from, int to) {
        layOut(list.getRootView());
        View handle = list.getChildAt(from).findViewById(R.id.drag_handle);
        int[] at = new int[2];
        handle.getLocationOnScreen(at);
        int[] origin = new int[2];
        list.getLocationOnScreen(origin);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        float target = y + (to - from + 0.5f) * list.getChildAt(0).getHeight();
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + (target - y) * Math.min(step, 10) / 10, 0);
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
            frames(2);
        }
        frames(30);
    }

    /**
     * Lets frames pass one task at a time, 20 ms apart: while a row is dragged and dropped the list re-posts its
     * scroller and animator on every frame, which an idle of the looper would run without end.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
            for (int task = 0; task < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Taps the item of the popup menu shown last. */
    private static void tapPopupItem(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        layOut(items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (title.equals(find(items.getChildAt(i), TextView.class).getText().toString())) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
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
    private ActivityController<FavoritesEditPreviewActivity> openPreview(String name) {
        openFavorites();
        awaitTicking(() -> lists().contains(name));
        row(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<FavoritesEditPreviewActivity> preview = started(main, FavoritesEditPreviewActivity.class);
        awaitTicking(() -> !previewed(preview.get()).isEmpty());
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

    /** Types the name into the add dialog and taps its OK. */
    private static void name(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.g_input)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The list as the overview holds it: from the database, with its channels. */
    static Favorite stored(String name) throws Exception {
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
        // Tall enough for every row; the screen's width, so the rows are drawn as laid out here.
        int width = list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.strings)).getText().toString());
        }
        return names;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the view out at the screen's size. */
    static void layOut(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    static void draw(Activity screen, String name) {
        draw(screen.getWindow().getDecorView(), name);
    }

    /** Draws the view at the screen's size to target/name.png. */
    static void draw(View root, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
