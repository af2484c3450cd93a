package com.alrimex.ch.tv.android.feature.sportcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alrimex.ch.tv.android.TestViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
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
 * Wolves (pay-per-view, tomorrow, rented) and Eagles vs Hawks (on subscribed ch-1, in two days).
 */
@RunWith(RobolectricTestRunner.class)
public class SportCenterTest {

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
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_sport_center, 0);
        shadowOf(Looper.getMainLooper()).idle();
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
        List<String> all = await(SportCenterAllEventsPhoneFragment.class, "Eagles vs Hawks");
        assertTrue(all.toString(), all.containsAll(List.of("Football", "Ice Hockey", "Lions vs Tigers", "Bears vs Wolves")));
        List<String> mine = await(SportCenterMyEventsPhoneFragment.class, "Bears vs Wolves");
        assertFalse(mine.toString(), mine.contains("Lions vs Tigers") || mine.contains("Eagles vs Hawks"));
        SportCenterInfoDao dao = (SportCenterInfoDao) DaoManager.getDao(SportCenterInfo.class);
        assertEquals("sportcenter-logo", dao.queryFirst(new SportCenterInfoSpecification()).getLogoId());
    }

    @Test
    public void aSportOpensItsOverviewByLeague() throws Exception {
        await(SportCenterAllEventsPhoneFragment.class, "Football");
        click("Football");
        List<String> football = await(SportCenterSportOverviewPhoneFragment.class, "Lions vs Tigers");
        assertTrue(football.toString(), football.containsAll(List.of("All leagues", "Premier League")));
        assertFalse(football.toString(), football.contains("Ice Cup"));
    }

    @Test
    public void anEventOpensItsDetails() throws Exception {
        await(SportCenterAllEventsPhoneFragment.class, "Lions vs Tigers");
        click("Lions vs Tigers");
        List<String> details = await(SportCenterBcdFragment.class, "League match");
        assertTrue(details.toString(), details.contains("Lions vs Tigers"));
    }

    @Test
    public void aSubscribedEventPlaysItsChannelsStreamUpToThePlayersRefusal() throws Exception {
        assertEquals(List.of("GET /stream/tv/ch-1 X-Drm-Device-Type:WEB_ANDROID"), watch("Eagles vs Hawks"));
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
    public void aPayPerViewEventNoLongerRentedEndsWithTheServersRefusal() throws Exception {
        BackendServer backend = TestBackend.start();
        try {
            assertEquals(List.of("GET /stream/ppv/sb-1002 X-Drm-Device-Type:WEB_ANDROID"),
                    watch("Bears vs Wolves", () -> backend.setEventRented("ev-2", false)));
            assertEquals("Event ev-2 is not purchased", errorShown());
        } finally {
            backend.setEventRented("ev-2", true);
        }
    }

    private List<String> watch(String title) throws Exception {
        return watch(title, () -> { });
    }

    /** Plays the event from its details' header (rented or subscribed when shown), after beforePlay; returns the stream requests the player made. */
    private List<String> watch(String title, Runnable beforePlay) throws Exception {
        new ZeusInfoManager().fetchZeusInfo();
        analytics(false);
        View header = header(openDetails(title));
        assertEquals(View.GONE, header.findViewById(R.id.howToWatch).getVisibility());
        TestBackend.start().streamRequests.clear();
        ShadowDialog.reset();
        beforePlay.run();
        header.findViewById(R.id.play).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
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
    @Config(qualifiers = "sw720dp-land")
    public void aTabletShowsAnEventsDetailsInTheirOwnScreenWhereTheWishListTogglesIt() throws Exception {
        await(SportCenterAllEventsTabletFragment.class, "Lions vs Tigers");
        click("Lions vs Tigers");
        SportCenterBcdActivity bcd = Robolectric.buildActivity(SportCenterBcdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View header = header(bcd.getFragmentManager().findFragmentById(R.id.vod_bcd_container));
        assertEquals("Lions vs Tigers", ((TextView) header.findViewById(R.id.title)).getText().toString());
        toggleWishList(header, "ev-1");
    }

    @Test
    public void theWishListAddsAndRemovesAnEvent() throws Exception {
        toggleWishList(header(openDetails("Lions vs Tigers")), "ev-1");
    }

    @Test
    public void howToWatchAPayPerViewEventOpensTheShop() throws Exception {
        header(openDetails("Lions vs Tigers")).findViewById(R.id.howToWatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getFragmentManager().findFragmentByTag("how_to_watch_dialog_fragment");
        dialog.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertTrue(shop.getDataString(), shop.getDataString().endsWith("/#/shop"));
    }

    @Test
    public void rentedOnTheShopsPageTheDetailsOfferHowToWatchNoMore() throws Exception {
        View howToWatch = header(openDetails("Lions vs Tigers")).findViewById(R.id.howToWatch);
        assertEquals(View.VISIBLE, howToWatch.getVisibility());
        TestBackend.start().setEventRented("ev-1", true);
        try {
            howToWatch.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialogFragment dialog = (AlertDialogFragment) activity.getFragmentManager().findFragmentByTag("how_to_watch_dialog_fragment");
            dialog.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
            RecyclerView list = openDetailsShown().getView().findViewById(R.id.contentView);
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.howToWatch).getVisibility() == View.GONE);
        } finally {
            TestBackend.start().setEventRented("ev-1", false);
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
        View row = find(sportCenter.getView(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
