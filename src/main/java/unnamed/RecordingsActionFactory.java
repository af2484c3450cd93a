package unnamed;

import android.support.annotation.NonNull;
import com.alrimex.ch.tv.android.model.Plan;

/**
 * Factory to create actions for recordings screen.
 * See {@link UserAction}.
 */
public interface RecordingsActionFactory {

    /**
     * Never null; nothing navigates until the returned action's execute is called.
     */
    @NonNull
    UserAction createOpenPlanEpisodesAction(@NonNull Plan plan);
}
