package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Factory to create the actions of the guide screens, the broadcast actions of NavigationRouter
 * among them. See {@link UserAction}.
 */
public interface EpgActionFactory extends NavigationRouter {
    /**
     * Shows a dialog of the guide (e.g. the favourite lists) through the given function.
     */
    UserAction dialogCommand(Function0<Unit> f);

    /**
     * Hands the guide screen's result back (e.g. the chosen channel) through the given function.
     */
    UserAction resultCommand(Function0<Unit> f);
}
