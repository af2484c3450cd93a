package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import com.alrimex.ch.tv.android.model.Recording;
import java.sql.SQLException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads a broadcast's recording from the recordings table (RecordingDao.queryById looks it up by
 * broadcast id) on a background thread and hands it, or null, to the callback on the main thread.
 */
public final class RecordingManagerImpl implements RecordingManager {
    private static final String TAG = TagLogger.makeTag(RecordingManagerImpl.class);
    /** The log tag, shared with the broadcast lookup. */
    public static final String logTag = TAG;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loadRecording(final long broadcastId, final Function1<? super Recording, Unit> callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Recording found = null;
                try {
                    RecordingDao dao = DaoManager.getDao(Recording.class);
                    found = dao.queryById(broadcastId);
                } catch (SQLException e) {
                    TagLogger.error(TAG, "loadRecording#" + e.getMessage(), e);
                }
                final Recording recording = found;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.invoke(recording);
                    }
                });
            }
        });
    }
}
