package com.alrimex.ch.tv.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Waits on the screens of the tests: the main looper is run between real-time pauses, as the app's background work answers. */
public final class TestViews {

    private TestViews() {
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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Real time: Robolectric's SystemClock.sleep only moves its clock.
            LockSupport.parkNanos(50_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The list's row at the position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolled again while absent: a reloaded adapter (a connectivity change re-shows the list) starts at the top.
        await(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
