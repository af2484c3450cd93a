/*
 * Receives the outcome of an activation operation keyed by channel external id: failure carries a
 * possibly null exception, and success carries a time value and the activate flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivationOperationStateCommunicator {
    void replayActivationOperationFailed(@Nullable Exception e, @NotNull String channelExtId);
    void replayActivationOperationSucceeded(@NotNull String channelExtId, long replayActivationTime, boolean activate);
}
