package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * Ticks on the main thread at each full minute while resumed, telling the listener the minute
 * (rounded down) so the shown events can update their live state and progress.
 */
public final class SportCenterTimerInteractor {
    private final SportCenterContract.TimerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.timeElapsedToUpdate(TimeUtils.normalizeTime(System.currentTimeMillis()));
            handler.postDelayed(this, TimeUtils.millisToNextMinute());
        }
    };

    public SportCenterTimerInteractor(@NonNull SportCenterContract.TimerListener listener) {
        this.listener = listener;
    }

    public final void resume() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TimeUtils.millisToNextMinute());
    }

    public final void pause() {
        handler.removeCallbacks(tick);
    }

    public final void stop() {
        handler.removeCallbacks(tick);
    }
}
