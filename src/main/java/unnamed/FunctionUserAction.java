package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A user action that runs the given function when executed.
 */
public final class FunctionUserAction implements UserAction {
    private final Function0<Unit> function;

    public FunctionUserAction(Function0<Unit> function) {
        this.function = function;
    }

    @Override
    public void execute() {
        function.invoke();
    }
}
