package unnamed;

/**
 * Interactor typed by the listener that is told when a started timer completes.
 */
public interface SingleChannelGuidePageTimerInteractor extends Interactor<SingleChannelGuidePageUpdateDataListener> {

    /**
     * Initializes a timer for the set interval.
     *
     * @param end a System#currentTimeMillis
     * @param position it will be sent back by message upon timer completion
     */
    void startTimer(long end, int position);

    /**
     * Stops the timer's activity if there is any
     */
    void stopTimer();
}
