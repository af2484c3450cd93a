package com.alrimex.ch.tv.android.feature.vod;

import static com.alrimex.ch.tv.android.TestViews.await;
import static com.alrimex.ch.tv.android.TestViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.feature.vod.bcd.ui.activity.VodBcdActivity;
import com.alrimex.ch.tv.android.feature.vod.streaming.ui.activity.VodStreamingActivity;
import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.service.BookmarkService;
import com.alrimex.ch.tv.android.model.ContentType;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlertDialogFragment;
import unnamed.AppConfigDefaults;
import unnamed.ExtendedPlayerWrapper;
import unnamed.PlayerManager;
import unnamed.PlayerPositionCalculatorChecksHelper;
import unnamed.Preferences;
import unnamed.VideoPlayer;
import unnamed.BcdPhoneFragment;
import unnamed.ChannelSyncPresenter;
import unnamed.HomeVodAssetHolder;
import unnamed.HomeVodAssetVisitor;
import unnamed.SystemManagementContextProviderImpl;
import unnamed.VodActionFactory;
import unnamed.VodActionFactoryImpl;
import unnamed.VodActionProviderImpl;
import unnamed.VodBcdMoviePhoneFragment;
import unnamed.VodBcdMovieTabletFragment;
import unnamed.VodBcdSeriePhoneFragment;
import unnamed.VodNetworkServiceProviderImpl;
import unnamed.VodStoreDataProvider;
import unnamed.WishListServiceFactory;
import unnamed.ZeusInfoManager;

/** A VOD title's details opened from the home screen's VOD widget, against the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class VodDetailsTest {

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ZeusInfoManager().fetchZeusInfo();
        new ChannelSyncPresenter().syncChannels();
        // The stores as the main screen imports them (the server's list kept in the store table).
        new VodStoreDataProvider(new VodNetworkServiceProviderImpl(RuntimeEnvironment.getApplication())).requestListOfStores();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a phone, the entitled movie's details offer play, not how to watch nor the trailer. */
    @Test
    public void aMovieTileOpensItsDetailsWithPlayOnlyWhenEntitled() throws Exception {
        View header = openTile("m1");
        assertEquals("Fast Lane", ((TextView) header.findViewById(R.id.movieTitle)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.howToWatch).getVisibility());
        assertEquals(View.GONE, details().getView().findViewById(R.id.playTrailer).getVisibility());
    }

    /** On a tablet, a tile opens the movie's details in their own dialog-sized screen. */
    @Test
    @Config(qualifiers = "sw720dp-land")
    public void aTabletShowsTheMovieDetailsInTheirOwnScreen() throws Exception {
        tapTile("m1", "", ContentType.ASSET, R.id.home_tablet_container);
        VodBcdActivity bcd = Robolectric.buildActivity(VodBcdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container) instanceof VodBcdMovieTabletFragment);
        RecyclerView list = bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container).getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View header = row(list, 0);
        assertEquals("Fast Lane", ((TextView) header.findViewById(R.id.movieTitle)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.play).getVisibility());
    }

    /** On a tablet, play in the details' own screen opens the VOD player from that screen. */
    @Test
    @Config(qualifiers = "sw720dp-land")
    public void aTabletsDetailsScreenPlaysInTheVodPlayer() throws Exception {
        tapTile("m1", "", ContentType.ASSET, R.id.home_tablet_container);
        VodBcdActivity bcd = Robolectric.buildActivity(VodBcdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container) instanceof VodBcdMovieTabletFragment);
        RecyclerView list = bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container).getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VodStreamingActivity.class.getName(), shadowOf(bcd).getNextStartedActivity().getComponent().getClassName());
    }

    /** The wish-list item of a movie on the list is checked; selecting it removes the movie, again adds it. */
    @Test
    public void theWishListItemRemovesAndAddsTheMovie() throws Exception {
        openTile("m2");
        MenuItem wish = wishListItem();
        await(() -> wish.isVisible() && wish.isChecked());
        details().onOptionsItemSelected(wish);
        await(() -> !wish.isChecked());
        WishListServiceFactory wishes = new WishListServiceFactory(activity);
        assertEquals(0, wishes.getWishListItems("store-1", new String[]{"m2"}).size());

        details().onOptionsItemSelected(wish);
        await(wish::isChecked);
        assertEquals(1, wishes.getWishListItems("store-1", new String[]{"m2"}).size());
    }

    /** An unentitled movie offers how to watch and its trailer, no play; how to watch opens its web page. */
    @Test
    public void anUnentitledMovieOffersHowToWatchWhichOpensItsWebPage() throws Exception {
        View header = openTile("m3");
        assertEquals("Quiet Harbour", ((TextView) header.findViewById(R.id.movieTitle)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, details().getView().findViewById(R.id.playTrailer).getVisibility());
        header.findViewById(R.id.howToWatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getFragmentManager().findFragmentByTag("how_to_watch_dialog_fragment");
        dialog.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.getDataString().endsWith("/#/vod/store-1/overview/movie/m3"));
    }

    /** An episode's tile (its season as parent) opens its series' details with the seasons. */
    @Test
    public void anEpisodeTileOpensItsSeriesDetailsWithTheSeasons() throws Exception {
        tapTile("e1-1-1", "s1-1", ContentType.EPISODE, R.id.home_phone_container);
        await(() -> details() instanceof VodBcdSeriePhoneFragment);
        RecyclerView list = details().getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        RecyclerView seasons = null;
        for (int i = 0; seasons == null && i < list.getAdapter().getItemCount(); i++) {
            seasons = row(list, i).findViewById(R.id.seasons);
        }
        RecyclerView shown = seasons;
        await(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2);
    }

    /** The movie's details end with similar titles of its genre, itself left out. */
    @Test
    public void aMoviesDetailsListSimilarTitles() throws Exception {
        openTile("m1");
        RecyclerView list = details().getView().findViewById(R.id.contentView);
        View similar = row(list, list.getAdapter().getItemCount() - 1);
        RecyclerView titles = similar.findViewById(R.id.contentView);
        await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() > 0);
        assertEquals(1, titles.getAdapter().getItemCount());
    }

    /**
     * Play on the entitled movie opens the VOD player, which asks the stand-in for the movie's stream and hands
     * it to the player at the movie's bookmark; the player refuses to open, as the app ships no player licence.
     */
    @Test
    public void playOpensTheVodPlayerWhichAsksTheStreamFromTheBookmarkAndThePlayerRefusesWithoutLicence() throws Exception {
        Bookmark bookmark = new Bookmark("VOD", "m1", 0);
        bookmark.setPlayPositionSeconds(600);
        BookmarkService.getInstance(activity).sendBookmark(bookmark);
        analytics(false);
        try {
            VideoPlayer player = new VideoPlayer(activity.getApplicationContext());
            PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(player));
            TestBackend.start().streamRequests.clear();
            openTile("m1").findViewById(R.id.play).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(VodStreamingActivity.class.getName(), intent.getComponent().getClassName());
            VodStreamingActivity streaming = Robolectric.buildActivity(VodStreamingActivity.class, intent).setup().get();
            await(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals(1, TestBackend.start().streamRequests.size());
            assertTrue(TestBackend.start().streamRequests.get(0).startsWith("GET /stream/vod/m1-feature "));
            assertTrue(((String) field(player, "engine", "url")).contains("/media/vod/m1-feature/"));
            assertEquals(600 + new PlayerPositionCalculatorChecksHelper().getLeadInTime(), field(player, "pendingSeekPosition"));
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.generic_playback_error), message.getText().toString());
            assertEquals("Fast Lane", ((TextView) streaming.findViewById(R.id.assetTitle)).getText().toString());
        } finally {
            PlayerManager.getInstance().destroy();
            analytics(true);
            bookmark.setPlayPositionSeconds(0);
            BookmarkService.getInstance(activity).sendBookmark(bookmark);
        }
    }

    /** The DRM gate: without the licence server of the user's configuration the VOD player asks for no stream. */
    @Test
    public void withoutALicenceServerTheVodPlayerAsksForNoStream() throws Exception {
        String licenceServer = Preferences.getString("zeus.drm.endpoint.url");
        Preferences.setString("zeus.drm.endpoint.url", "");
        analytics(false);
        try {
            PlayerManager.getInstance().setPlayer(new ExtendedPlayerWrapper(new VideoPlayer(activity.getApplicationContext())));
            TestBackend.start().streamRequests.clear();
            openTile("m1").findViewById(R.id.play).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            VodStreamingActivity streaming = Robolectric.buildActivity(VodStreamingActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            await(() -> "Fast Lane".contentEquals(((TextView) streaming.findViewById(R.id.assetTitle)).getText()));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, TestBackend.start().streamRequests.size());
        } finally {
            Preferences.setString("zeus.drm.endpoint.url", licenceServer);
            PlayerManager.getInstance().destroy();
            analytics(true);
        }
    }

    /** The app's analytics switch, which also picks the analytics player (its native library can't load here). */
    static void analytics(boolean enabled) throws Exception {
        Field field = AppConfigDefaults.class.getDeclaredField("analyticsEnabled");
        field.setAccessible(true);
        field.setBoolean(null, enabled);
    }

    /** A field of the app's player, or of the fields it holds. */
    private static Object field(Object of, String... names) throws ReflectiveOperationException {
        for (String name : names) {
            Field f = of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            of = f.get(of);
        }
        return of;
    }

    /** Taps a tile of the home screen's VOD widget, built as the widget builds it, and returns the details' header. */
    private View openTile(String externalId) throws InterruptedException {
        Fragment shown = details();
        tapTile(externalId, "", ContentType.ASSET, R.id.home_phone_container);
        await(() -> details() != shown && details() instanceof VodBcdMoviePhoneFragment);
        RecyclerView list = details().getView().findViewById(R.id.contentView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return row(list, 0);
    }

    private void tapTile(String externalId, String parentId, ContentType type, int container) {
        View tile = LayoutInflater.from(activity).inflate(R.layout.home_vod_asset, (ViewGroup) activity.findViewById(container), false);
        VodActionFactory actions = new VodActionFactoryImpl(new VodActionProviderImpl(),
                new SystemManagementContextProviderImpl(activity), NetstreamApplication.getInstance().getRouter());
        new HomeVodAssetHolder(tile).bind(new HomeVodAssetVisitor(externalId, parentId, type, externalId + "-poster",
                "store-1", "store-1-logo", actions), 0);
        tile.findViewById(R.id.itemImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MenuItem wishListItem() throws Exception {
        Field menu = BcdPhoneFragment.class.getDeclaredField("mOptionsMenu");
        menu.setAccessible(true);
        await(() -> {
            try {
                return menu.get(details()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return ((Menu) menu.get(details())).findItem(R.id.bcd_wish_list);
    }

    private Fragment details() {
        return activity.getFragmentManager().findFragmentById(R.id.home_phone_container);
    }
}
