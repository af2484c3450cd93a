package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Outcome callbacks for deleting single recordings. On success the originating broadcast may be
 * null, unlike in the schedule listeners.
 */
public interface DeleteSingleRecordingsListener {

    /**
     * Called when deleting recordings failed.
     *
     * @param e the error
     */
    void onDeleteRecordingFailure(@NotNull RecordingExceptionWrapper e);

    /**
     * Called when deleting recordings succeeded.
     *
     * @param originalBroadcast original broadcast that the action has stemmed from.
     */
    void onDeleteRecordingSuccess(@Nullable Broadcast originalBroadcast);
}
