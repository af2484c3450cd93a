/*
 * Delivers a one-shot timer tick to a registered listener through a PausableHandler on the given
 * Looper. startTimer posts a delayed message carrying the position, process forwards it to
 * resetLiveBroadcastTimer, and stopTimer clears pending messages.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class SingleChannelGuidePageTimerInteractorImpl extends PausableHandler implements SingleChannelGuidePageTimerInteractor {

    private static final int MSG_UPDATE_TO_TIMER_TICK = 0;
    private SingleChannelGuidePageUpdateDataListener presenter;

    public SingleChannelGuidePageTimerInteractorImpl(@NonNull final Looper looper) {
        super(looper);
    }

    @Override
    public void registerPresenter(@Nullable SingleChannelGuidePageUpdateDataListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startTimer(long end, int position) {
        long now = System.currentTimeMillis();
        // An end time already reached posts nothing, so no tick fires. For example, an end 1000 ms
        // ahead gives a 1000 ms delay.
        if (now < end) {
            Message msg = Message.obtain();
            msg.what = MSG_UPDATE_TO_TIMER_TICK;
            msg.arg1 = position;
            sendMessageDelayed(msg, end - now);
        }
    }

    @Override
    public void stopTimer() {
        clearPending();
    }

    @Override
    protected boolean shouldQueue(@NonNull Message msg) {
        return false;
    }

    @Override
    protected void process(@NonNull Message msg) {
        if (msg.what == MSG_UPDATE_TO_TIMER_TICK) {
            // The field is read once, so the null check and the call use the same reference even
            // if registerPresenter replaces it meanwhile.
            final SingleChannelGuidePageUpdateDataListener l = presenter;
            if (l != null) {
                l.resetLiveBroadcastTimer(msg.arg1);
            }
        }
    }
}
