/*
 * Base for decorators that hold the UserAction they wrap; subclasses decide in execute whether and
 * when to run it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

public abstract class UserActionDecorator implements UserAction {

    /**
     * Fixed at construction; subclasses reach it through getCommand.
     */
    @NonNull private final UserAction command;

    public UserActionDecorator(@NonNull UserAction command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        this.command = command;
    }

    @NonNull
    protected final UserAction getCommand() {
        return command;
    }
}
