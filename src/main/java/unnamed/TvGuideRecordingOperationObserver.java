package unnamed;

/**
 * Any class that wants to be notified when a recording has been changed
 * should implement this interface.
 */
public interface TvGuideRecordingOperationObserver {
    /**
     * Takes no arguments, so implementers must look up what changed themselves.
     */
    void notifyObservablesRecordingChange();
}
