package unnamed;

import com.alrimex.ch.tv.android.model.Plan;

/**
 * What the plan episodes screen needs ("recordings_open_plan_episodes"): the plan.
 */
public final class RecordingsOpenPlanEpisodesNavigatorParams {
    private final Plan plan;

    public RecordingsOpenPlanEpisodesNavigatorParams(Plan plan) {
        this.plan = plan;
    }

    public Plan getPlan() {
        return plan;
    }
}
