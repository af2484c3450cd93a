package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.Calendar;

/**
 * Ticks the listener at each next full minute on the given looper. Pause and resume go through
 * PausableHandler.
 */
public class TvGuideTimer
        extends PausableHandler
        implements PlaybackCallbacks2
{
    private static final String TAG14 = TagLogger.makeTag(TvGuideTimer.class);

    private static final int MSG_TICK = 0;

    private final Calendar calendar;

    private TvGuidePresenter listener;

    public TvGuideTimer(final Looper runOnMainThreadLooper)
    {
        super(runOnMainThreadLooper);
        calendar = Calendar.getInstance();
    }

    @Override
    protected boolean shouldQueue(Message message)
    {
        // Every message, including ticks, is accepted for queueing.
        return true;
    }

    @Override
    public void pause4()
    {
        TagLogger.debug(TAG14, "Timer in tv guide was paused!");
        describeQueue();
        pause();
    }

    @Override
    public void resume2()
    {
        TagLogger.debug(TAG14, "Timer in tv guide was resumed!");
        describeQueue();
        resume();
    }

    @Override
    public void setListener(final TvGuidePresenter listener)
    {
        if (listener == null) {
            // A null listener is replaced by a ChannelPlayerView, so this setter never leaves the
            // field null.
            this.listener = new ChannelPlayerView();
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void start()
    {
        resetTimer(System.currentTimeMillis());
    }

    @Override
    public void stop()
    {
        // Clears pending ticks, so no further onTick fires until start is called again.
        clearPending();
    }

    @Override
    public void cancel()
    {
        describeQueue();
    }

    @Override
    protected void process(final Message message)
    {
        TagLogger.debug(TAG14, "Message is processed in tv guide timer!");
        switch (message.what) {
            case MSG_TICK:
                TagLogger.debug(TAG14, "processMessage# MSG_UPDATE_TO_TIMER_TICK");
                final long currentTimeMillis = System.currentTimeMillis();
                listener.onTick(currentTimeMillis);
                // Each tick reschedules from the time it ran, so the delay is recomputed to the
                // next minute each time.
                resetTimer(currentTimeMillis);
                break;
        }
    }

    private void resetTimer(final long currentTimeMillis)
    {

        calendar.setTimeInMillis(currentTimeMillis);
        final long millisToNextFullMinute = TimeUtils.millisToNextMinute(calendar);
        TagLogger.debug(TAG14, "resetTimer# millisToNextFullMinute = "
                + millisToNextFullMinute);
        sendEmptyMessageDelayed(MSG_TICK, millisToNextFullMinute);
    }
}
