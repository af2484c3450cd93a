package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface that lists different states of any delete plan operation.
 */
public interface DeletePlansListener {
    /**
     * Called when deleting plans failed.
     *
     * @param e the error
     */
    void onDeletePlanFailure(@NotNull PlanExceptionWrapper e);

    /**
     * Called when deleting plans succeeded.
     *
     * @param originalBroadcast original broadcast that the action has stemmed from.
     */
    void onDeletePlanSuccess(@Nullable Broadcast originalBroadcast);
}
