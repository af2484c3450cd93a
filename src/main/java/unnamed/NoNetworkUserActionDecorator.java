/*
 * Wraps another UserAction and runs it only when the context provider reports the device online;
 * otherwise it asks the router to show the no_network_dialog and the wrapped action does not run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

public final class NoNetworkUserActionDecorator extends UserActionDecorator {

    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public NoNetworkUserActionDecorator(@NonNull UserAction command,
                                        @NonNull SystemManagementContextProvider contextProvider,
                                        @NonNull AppNavigationRouter router) {
        super(command);
        Intrinsics.checkParameterIsNotNull(command, "command");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @Override
    public void execute() {
        // Connectivity is checked on every execute, not once at construction.
        if (contextProvider.isOnline()) {
            getCommand().execute();
        } else {
            router.executeCommand(new ShowNoNetworkDialogCommand<>("no_network_dialog"));
        }
    }
}
