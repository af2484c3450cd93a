package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

/**
 * Interface that lists different states of any simple schedule recording operation.
 */
public interface ScheduleSingleRecordingListener {
    /**
     * Called when scheduling the recording failed. Unlike the delete listeners, failures here
     * arrive as BroadcastExceptionWrapper.
     */
    void onScheduleSingleRecordingFailure(@NotNull BroadcastExceptionWrapper e);

    /**
     * Called when scheduling the recording succeeded.
     *
     * @param originalBroadcast original broadcast that the event comes from.
     */
    void onScheduleSingleRecordingSuccess(@NotNull Broadcast originalBroadcast);
}
