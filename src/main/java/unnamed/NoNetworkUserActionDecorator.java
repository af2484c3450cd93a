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
        Intrinsics.f(command, "command");
        Intrinsics.f(contextProvider, "contextProvider");
        Intrinsics.f(router, "router");
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @Override
    public void execute() {
        // The wrapped action runs only when online. Otherwise it is not retried or queued, and the
        // no-network dialog is shown instead.
        if (contextProvider.isOnline()) {
            getCommand().execute();
        } else {
            router.navigate((Command) new NoNetworkDialogAction("no_network_dialog"));
        }
    }
}
