package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alrimex.ch.tv.android.model.Recording;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Reads the recordings of the given channels within a time range from the recordings table
 * (keyed by broadcast id) on a background thread, and hands them to the callback on the main
 * thread; an empty map when the read fails.
 */
public final class RecordingRangeLoader {
    private static final String TAG = TagLogger.makeTag(RecordingRangeLoader.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void loadRecordings(final List<Long> channelIds, final long start, final long end,
                               final Function1<? super Map<Long, Recording>, ?> callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Map<Long, Recording> found = Collections.emptyMap();
                try {
                    RecordingDao dao = DaoManager.getDao(Recording.class);
                    found = dao.queryMapByIdsInRange(channelIds, start, end);
                } catch (SQLException e) {
                    TagLogger.error(TAG, "loadRecordings#" + e.getMessage(), e);
                }
                final Map<Long, Recording> recordings = found;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.invoke(recordings);
                    }
                });
            }
        });
    }
}
