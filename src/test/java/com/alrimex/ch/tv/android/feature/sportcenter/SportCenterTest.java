package com.alrimex.ch.tv.android.feature.sportcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.TestViews;
import com.alrimex.ch.tv.android.feature.sportcenter.streaming.ui.activity.SportCenterStreamingActivity;
import com.alrimex.ch.tv.android.feature.sportcenter.bcd.ui.activity.SportCenterBcdActivity;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigDefaults;
import unnamed.AlertDialogFragment;
import unnamed.ChannelSyncPresenter;
import unnamed.DaoManager;
import unnamed.PlayerManager;
import unnamed.SessionManager;
import unnamed.SportCenterAllEventsPhoneFragment;
import unnamed.SportCenterAllEventsTabletFragment;
import unnamed.SportCenterMyEventsTabletFragment;
import unnamed.SportCenterSportOverviewTabletFragment;
import unnamed.SportCenterBcdFragment;
import unnamed.SportCenterInfo;
import unnamed.SportCenterInfoDao;
import unnamed.SportCenterInfoSpecification;
import unnamed.SportCenterMyEventsPhoneFragment;
import unnamed.SportCenterPhoneFragment;
import unnamed.SportCenterSportOverviewPhoneFragment;
import unnamed.ZeusInfoManager;
import unnamed.SportCenterTabletFragment;
import unnamed.WishListServiceFactory;

/**
 * The sport center from the main screen's drawer against the stand-in: Lions vs Tigers (pay-per-view, now), Bears vs
 * Wolves (pay-per-view, tomorrow, rented) and Eagles vs Hawks (on subscribed ch-1, in two days). Opened as a user
 * does, by a tap on the drawer's row; the screens are drawn to target/sportcenter-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportCenterTest {

    private static final String TABLET = "sw720dp-w1280dp-h720dp-land";

    private MainActivity activity;
    private Fragment sportCenter;
    private SportCenterStreamingActivity player;

    @Before
    public void openSportCenter() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestViews.tapDrawerItem(activity, R.string.drawer_item_sport_center);
        sportCenter = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(sportCenter instanceof SportCenterPhoneFragment || sportCenter instanceof SportCenterTabletFragment);
    }

    @After
    public void releasePlayer() throws Exception {
        PlayerManager.getInstance().destroy();
        analytics(true);
    }

    @Test
    public void allAndMyEventsTabsListTheStandInsEventsAndTheLogoIsCached() throws Exception {
        listsAllAndMyEvents(SportCenterAllEventsPhoneFragment.class, SportCenterMyEventsPhoneFragment.class, "phone");
        SportCenterInfoDao dao = (SportCenterInfoDao) DaoManager.getDao(SportCenterInfo.class);
        assertEquals("sportcenter-logo", dao.queryFirst(new SportCenterInfoSpecification()).getLogoId());
    }

    @Test
    @Config(qualifiers = TABLET)
    public void aTabletListsAllAndMyEvents() throws Exception {
        listsAllAndMyEvents(SportCenterAllEventsTabletFragment.class, SportCenterMyEventsTabletFragment.class, "tablet");
    }

    /** All events lists every day's events and the sports; a tap on My events shows only the rented one. */
    private void listsAllAndMyEvents(Class<? extends Fragment> allEvents, Class<? extends Fragment> myEvents, String device) throws Exception {
        List<String> all = await(allEvents, "Eagles vs Hawks");
        assertTrue(all.toString(), all.containsAll(List.of("Football", "Ice Hockey", "Today", "Lions vs Tigers", "Bears vs Wolves")));
        TestViews.draw(activity, "sportcenter-all-events-" + device);
        // The tab's view takes the tap (TabLayout's TabView selects its tab in performClick).
        ((View) TestViews.find(sportCenter.getView(), "My events").getParent()).performClick();
        List<String> mine = await(myEvents, "Bears vs Wolves");
        assertFalse(mine.toString(), mine.contains("Lions vs Tigers") || mine.contains("Eagles vs Hawks"));
        TestViews.draw(activity, "sportcenter-my-events-" + device);
    }

    @Test
    public void aSportOpensItsOverviewByLeague() throws Exception {
        overview(SportCenterAllEventsPhoneFragment.class, SportCenterSportOverviewPhoneFragment.class, "phone");
    }

    @Test
    @Config(qualifiers = TABLET)
    public void aTabletOpensASportsOverviewByLeague() throws Exception {
        overview(SportCenterAllEventsTabletFragment.class, SportCenterSportOverviewTabletFragment.class, "tablet");
    }

    private void overview(Class<? extends Fragment> allEvents, Class<? extends Fragment> overview, String device) throws Exception {
        await(allEvents, "Football");
        click("Football");
        List<String> football = await(overview, "Lions vs Tigers");
        assertTrue(football.toString(), football.containsAll(List.of("All leagues", "Premier League")));
        assertFalse(football.toString(), football.contains("Ice Cup"));
        TestViews.draw(activity, "sportcenter-football-" + device);
    }

    /** After Back from a sport's page, an event's tap still opens its details in their own screen. */
    @Test
    @Config(qualifiers = TABLET)
    public void aTabletOpensAnEventAfterBackFromASportsPage() throws Exception {
        await(SportCenterAllEventsTabletFragment.class, "Football");
        click("Football");
        await(SportCenterSportOverviewTabletFragment.class, "Lions vs Tigers");
        back();
        click("Bears vs Wolves");
        assertEquals(SportCenterBcdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEventOpensItsDetails() throws Exception {
        await(SportCenterAllEventsPhoneFragment.class, "Lions vs Tigers");
        click("Lions vs Tigers");
        List<String> details = await(SportCenterBcdFragment.class, "League match");
        assertTrue(details.toString(), details.contains("Lions vs Tigers"));
        TestViews.draw(activity, "sportcenter-details-phone");
        // After Back, another event opens its details.
        back();
        click("Bears vs Wolves");
        await(SportCenterBcdFragment.class, "Bears vs Wolves");
    }

    /** Back as a device does it: the activity pops the fragment back stack (Robolectric's shadow only finishes it). */
    private void back() {
        activity.getFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSubscribedEventPlaysItsChannelsStreamUpToThePlayersRefusal() throws Exception {
        assertEquals(List.of("GET /stream/tv/ch-1 X-Drm-Device-Type:WEB_ANDROID"), watch("Eagles vs Hawks"));
        TestViews.draw(player, "sportcenter-player-phone");
        assertEquals(activity.getString(R.string.generic_playback_error), errorShown());
        // The top bar names the participants (the pair's first), with their logos (its second).
        assertEquals("Eagles - Hawks", ((TextView) player.findViewById(R.id.assetLogo)).getText().toString());
    }

    @Test
    public void aRentedPayPerViewEventPlaysItsEventStreamUpToThePlayersRefusal() throws Exception {
        assertEquals(List.of("GET /stream/ppv/sb-1002 X-Drm-Device-Type:WEB_ANDROID"), watch("Bears vs Wolves"));
        assertEquals(activity.getString(R.string.generic_playback_error), errorShown());
    }

    @Test
    @Config(qualifiers = TABLET)
    public void aTabletPlaysASubscribedEventFromItsDetailsUpToThePlayersRefusal() throws Exception {
        SportCenterBcdActivity bcd = openDetailsOnTablet("Eagles vs Hawks");
        assertEquals(List.of("GET /stream/tv/ch-1 X-Drm-Device-Type:WEB_ANDROID"),
                play(bcd, header(bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container)), () -> { }));
        assertEquals(activity.getString(R.string.generic_playback_error), errorShown());
    }

    private List<String> watch(String title) throws Exception {
        return play(activity, header(openDetails(title)), () -> { });
    }

    /** Plays the event from its details' header (rented or subscribed when shown), after beforePlay; returns the stream requests the player made. */
    private List<String> play(Activity details, View header, Runnable beforePlay) throws Exception {
        new ZeusInfoManager().fetchZeusInfo();
        analytics(false);
        assertEquals(View.GONE, header.findViewById(R.id.howToWatch).getVisibility());
        TestBackend.start().streamRequests.clear();
        ShadowDialog.reset();
        beforePlay.run();
        header.findViewById(R.id.play).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(SportCenterStreamingActivity.class.getName(), open.getComponent().getClassName());
        player = Robolectric.buildActivity(SportCenterStreamingActivity.class, open).setup().get();
        for (int i = 0; i < 100 && TestBackend.start().streamRequests.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return new ArrayList<>(TestBackend.start().streamRequests);
    }

    /** The message of the error dialog the player screen shows. */
    private String errorShown() throws Exception {
        // The progress dialog shows first, with no message.
        TextView message = null;
        for (int i = 0; i < 100 && (message == null || message.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        }
        assertTrue(message != null);
        return message.getText().toString();
    }

    /** The app's analytics switch, which also picks the Agama player, whose native library can't load here. */
    private static void analytics(boolean enabled) throws Exception {
        Field field = AppConfigDefaults.class.getDeclaredField("analyticsEnabled");
        field.setAccessible(true);
        field.setBoolean(null, enabled);
    }

    @Test
    @Config(qualifiers = TABLET)
    public void aTabletShowsAnEventsDetailsInTheirOwnScreenWhereTheWishListTogglesIt() throws Exception {
        SportCenterBcdActivity bcd = openDetailsOnTablet("Lions vs Tigers");
        View header = header(bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container));
        assertEquals("Lions vs Tigers", ((TextView) header.findViewById(R.id.title)).getText().toString());
        TestViews.draw(bcd, "sportcenter-details-tablet");
        toggleWishList(header, "ev-1");
    }

    /** On a tablet a tap on the event's row opens its details in their own screen. */
    private SportCenterBcdActivity openDetailsOnTablet(String event) throws Exception {
        await(SportCenterAllEventsTabletFragment.class, event);
        click(event);
        return Robolectric.buildActivity(SportCenterBcdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theWishListAddsAndRemovesAnEvent() throws Exception {
        toggleWishList(header(openDetails("Lions vs Tigers")), "ev-1");
    }

    @Test
    public void howToWatchAPayPerViewEventOpensTheShop() throws Exception {
        opensTheShop(activity, header(openDetails("Lions vs Tigers")));
    }

    @Test
    @Config(qualifiers = TABLET)
    public void howToWatchOnATabletOpensTheShop() throws Exception {
        SportCenterBcdActivity bcd = openDetailsOnTablet("Lions vs Tigers");
        opensTheShop(bcd, header(bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container)));
    }

    /** The header's how to watch asks first; the dialog's positive button opens the shop's page in the browser. */
    private static void opensTheShop(Activity details, View header) {
        header.findViewById(R.id.howToWatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) details.getFragmentManager().findFragmentByTag("how_to_watch_dialog_fragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shop = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertTrue(shop.getDataString(), shop.getDataString().endsWith("/#/shop"));
    }

    @Test
    public void rentedOnTheShopsPageTheDetailsOfferPlayNotHowToWatchAndOnceTheRentalIsGonePlayIsRefusedWithTheAppsMessage() throws Exception {
        BackendServer backend = TestBackend.start();
        View howToWatch = header(openDetails("Lions vs Tigers")).findViewById(R.id.howToWatch);
        assertEquals(View.VISIBLE, howToWatch.getVisibility());
        backend.setEventRented("ev-1", true);
        try {
            howToWatch.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialogFragment dialog = (AlertDialogFragment) activity.getFragmentManager().findFragmentByTag("how_to_watch_dialog_fragment");
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            RecyclerView list = openDetailsShown().getView().findViewById(R.id.contentView);
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.howToWatch).getVisibility() == View.GONE);
            // The stand-in answers 409 once the rental is gone.
            assertEquals(List.of("GET /stream/ppv/sb-1001 X-Drm-Device-Type:WEB_ANDROID"),
                    play(activity, list.findViewHolderForAdapterPosition(0).itemView, () -> backend.setEventRented("ev-1", false)));
            assertEquals(activity.getString(R.string.EVENT_NOT_PURCHASED), errorShown());
        } finally {
            backend.setEventRented("ev-1", false);
        }
    }

    @Test
    public void anEventOnASubscribedChannelOffersNoHowToWatch() throws Exception {
        assertEquals(View.GONE, header(openDetails("Eagles vs Hawks")).findViewById(R.id.howToWatch).getVisibility());
    }

    private Fragment openDetails(String event) throws Exception {
        await(SportCenterAllEventsPhoneFragment.class, event);
        click(event);
        await(SportCenterBcdFragment.class, event);
        return openDetailsShown();
    }

    private Fragment openDetailsShown() {
        for (Fragment f : fragments(activity.getFragmentManager())) if (f instanceof SportCenterBcdFragment) return f;
        throw new AssertionError("no details");
    }

    /** The details' header row, once the list shows it. */
    private static View header(Fragment details) throws Exception {
        RecyclerView list = details.getView().findViewById(R.id.contentView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The event is not on the wish list: the header's button adds it, then removes it again. */
    private void toggleWishList(View header, String eventId) throws Exception {
        TextView wish = header.findViewById(R.id.wishList);
        WishListServiceFactory wishes = new WishListServiceFactory(activity);
        waitFor(() -> wish.isEnabled() && !wish.isSelected());
        wish.performClick();
        waitFor(() -> wish.isEnabled() && wish.isSelected());
        assertEquals(1, wishes.getWishListItems("", new String[]{eventId}).size());
        wish.performClick();
        waitFor(() -> wish.isEnabled() && !wish.isSelected());
        assertEquals(0, wishes.getWishListItems("", new String[]{eventId}).size());
    }

    /** Waits for the page of the given class to show the text; returns the texts it shows. */
    private List<String> await(Class<? extends Fragment> page, String text) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            for (Fragment f : fragments(activity.getFragmentManager())) {
                if (page.isInstance(f) && f.getView() != null) texts(f.getView(), texts);
            }
        }
        assertTrue(page.getSimpleName() + " " + texts, texts.contains(text));
        return texts;
    }

    private static List<Fragment> fragments(android.app.FragmentManager manager) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            out.add(f);
            out.addAll(fragments(f.getChildFragmentManager()));
        }
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the row that shows the text. */
    private void click(String text) {
        TestViews.tap(sportCenter.getView(), text);
    }
}
