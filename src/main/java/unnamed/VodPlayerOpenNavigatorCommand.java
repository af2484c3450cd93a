/*
 * Immutable Cicerone command for opening the player: a screen key and arbitrary transition data,
 * both set once in the constructor and exposed only through getters.
 */
package unnamed;

import androidx.annotation.NonNull;
import ru.terrakok.cicerone.commands.Command;

public final class VodPlayerOpenNavigatorCommand implements Command {

    @NonNull
    private final String screenKey;
    @NonNull
    private final Object transitionData;

    public VodPlayerOpenNavigatorCommand(@NonNull String screenKey, @NonNull Object transitionData) {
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
