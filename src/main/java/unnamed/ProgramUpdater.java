package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the recordings table (AppConstants.RECORDINGS_URI, with its descendants) through the
 * content resolver; each change is reported to the listener on the given handler's thread.
 */
public class ProgramUpdater extends ContentObserver implements FetchRecordingResultReceiver {

    private final Context context;
    private Listener listener;
    private boolean started;

    public ProgramUpdater(Context context, Handler handler) {
        super(handler);
        this.context = context.getApplicationContext();
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (!started) {
            context.getContentResolver().registerContentObserver(AppConstants.RECORDINGS_URI, true, this);
            started = true;
        }
    }

    @Override
    public void stop() {
        if (started) {
            context.getContentResolver().unregisterContentObserver(this);
            started = false;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) {
            listener.loadRecording();
        }
    }
}
