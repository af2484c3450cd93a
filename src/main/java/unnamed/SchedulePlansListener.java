package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

public interface SchedulePlansListener {
    /**
     * Called when scheduling plans failed; the error, never null, arrives as a
     * BroadcastExceptionWrapper.
     */
    void onSchedulePlansFailure(@NotNull BroadcastExceptionWrapper e);

    /**
     * Called when scheduling plans succeeded.
     *
     * @param originalBroadcast original broadcast that the event comes from.
     */
    void onSchedulePlansSuccess(@NotNull Broadcast originalBroadcast);
}
