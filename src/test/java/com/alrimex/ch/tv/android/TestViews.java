package com.alrimex.ch.tv.android;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.ui.activity.BroadcastDetailsActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Waits on the screens of the tests: the main looper is run between real-time pauses, as the app's background work answers. */
public final class TestViews {

    /** The details screens opened since the last closeDetails. */
    private static final List<ActivityController<BroadcastDetailsActivity>> details = new ArrayList<>();

    private TestViews() {
    }

    /** The details screen that the main screen's play opens (ActivityNavigator.openBroadcastAt), once its tabs show. */
    public static BroadcastDetailsActivity openDetailsOnPhone(Broadcast broadcast) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.play(broadcast, 0);
        ActivityController<BroadcastDetailsActivity> screen =
                Robolectric.buildActivity(BroadcastDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        details.add(screen);
        BroadcastDetailsActivity shown = screen.get();
        awaitTicking(() -> shown.findViewById(R.id.tablayout) != null && ((TabLayout) shown.findViewById(R.id.tablayout)).getTabCount() > 0);
        assertTrue(((TabLayout) shown.findViewById(R.id.tablayout)).getTabCount() > 0);
        return shown;
    }

    /** Ends the details screens opened: their presenter's timer would tick on into the next test, on its data. */
    public static void closeDetails() {
        for (ActivityController<BroadcastDetailsActivity> screen : details) {
            screen.pause().stop().destroy();
        }
        details.clear();
    }

    /** Runs the main looper until the condition holds, at most about 10 s, else fails. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /**
     * Runs the main looper until the condition holds, at most about 10 s, moving its clock 100 ms a turn (for the
     * app's timers and delayed posts); the caller's asserts tell a timeout.
     */
    public static void awaitTicking(BooleanSupplier condition) {
        tick(200, condition);
    }

    /** As awaitTicking, at most about 5 s, then asserts the condition. */
    public static void waitFor(BooleanSupplier done) {
        tick(100, done);
        assertTrue(done.getAsBoolean());
    }

    private static void tick(int turns, BooleanSupplier condition) {
        for (int i = 0; i < turns && !condition.getAsBoolean(); i++) {
            // Real time: Robolectric's SystemClock.sleep only moves its clock.
            LockSupport.parkNanos(50_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The list's row at the position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolled again while absent: a list shown again with a new adapter starts at the top.
        await(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the main screen's drawer row of that title, the drawer's own view. The drawer is not opened
     * first: Robolectric doesn't run its slide, so it would stay drawn open over the section.
     */
    public static void tapDrawerItem(Activity main, int title) {
        RecyclerView rows = (RecyclerView) ((ViewGroup) main.findViewById(R.id.navigation_view)).getChildAt(0);
        scrollTo(rows, main.getString(title));
        tap(rows, main.getString(title));
    }

    /** The view under the list that shows the text: a list lays out the rows in sight, so it is scrolled down until the row is there. */
    public static View scrollTo(RecyclerView list, String text) {
        awaitTicking(() -> {
            if (find(list, text) != null) return true;
            list.scrollBy(0, 200);
            return false;
        });
        return find(list, text);
    }

    /** Taps the row under root that shows the text: the first view from the text up that takes clicks. */
    public static void tap(View root, String text) {
        View row = find(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that shows the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the screen as laid out into target/name.png, to look at (the test class needs native graphics). */
    public static void draw(Activity screen, String name) throws IOException {
        View root = screen.getWindow().getDecorView();
        drawPng(root, root.getWidth(), root.getHeight(), name);
    }

    /** Lays the view out at the size and draws it to target/NAME.png (with @GraphicsMode(NATIVE), to be looked at). */
    public static void drawPng(View view, int width, int height, String name) throws IOException {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
