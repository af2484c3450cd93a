/*
 * When executed, this action forwards navigation to the plan episodes screen and passes the
 * captured plan as navigator params.
 */
package unnamed;
import ru.terrakok.cicerone.commands.Forward;

import android.support.annotation.NonNull;
import com.alrimex.ch.tv.android.model.Plan;

/**
 * User action is used to open Plan Episodes screen.
 */
public final class RecordingsOpenPlanEpisodesUserAction implements UserAction {

    @NonNull
    private final Plan plan;
    @NonNull
    private final AppNavigationRouter router;

    public RecordingsOpenPlanEpisodesUserAction(@NonNull Plan plan, @NonNull AppNavigationRouter router) {
        this.plan = plan;
        this.router = router;
    }

    @Override
    public void execute() {
        // Each call issues a new Forward command with this screen key and the same plan.
        router.executeCommand(new Forward("recordings_open_plan_episodes",
                                                 new RecordingsOpenPlanEpisodesNavigatorParams(plan)));
    }
}
