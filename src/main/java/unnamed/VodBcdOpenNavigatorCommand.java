/*
 * Immutable Cicerone navigation command that pairs a screen key with untyped transition data; a
 * navigator handling the command reads both back through the two getters.
 */
package unnamed;

import androidx.annotation.NonNull;
import ru.terrakok.cicerone.commands.Command;

public final class VodBcdOpenNavigatorCommand implements Command {

    @NonNull
    private final String screenKey;
    @NonNull
    private final Object transitionData;

    public VodBcdOpenNavigatorCommand(@NonNull String screenKey, @NonNull Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    @NonNull
    public String getScreenKey() {
        return screenKey;
    }

    @NonNull
    public Object getTransitionData() {
        return transitionData;
    }
}
