/*
 * Builds actions for the recordings screen. The action that opens a plan's episodes is wrapped in
 * NoNetworkUserActionDecorator, which receives the context provider and the same router that the
 * inner action uses.
 */
package unnamed;

import android.support.annotation.NonNull;
import com.alrimex.ch.tv.android.model.Plan;

public final class RecordingsActionFactoryImpl implements RecordingsActionFactory {

    @NonNull
    private final SystemManagementContextProvider contextProvider;
    @NonNull
    private final AppNavigationRouter router;

    public RecordingsActionFactoryImpl(@NonNull SystemManagementContextProvider contextProvider,
                                       @NonNull AppNavigationRouter router) {
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @NonNull
    @Override
    public UserAction createOpenPlanEpisodesAction(@NonNull Plan plan) {
        // Each call builds a new pair of actions. The plan is held by the inner action and is not
        // stored in this factory.
        return new NoNetworkUserActionDecorator(new RecordingsOpenPlanEpisodesUserAction(plan,
                                                                                         router),
                                                contextProvider,
                                                router);
    }
}
