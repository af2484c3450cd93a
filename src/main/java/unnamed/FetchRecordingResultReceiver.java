package unnamed;

/**
 * Watches the stored recordings and tells its listener to fetch the recording it shows again
 * whenever they change (a recording scheduled, deleted or synced).
 */
public interface FetchRecordingResultReceiver {

    interface Listener {
        void loadRecording();
    }

    void setListener(Listener listener);

    void start();

    void stop();
}
