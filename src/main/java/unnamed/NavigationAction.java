package unnamed;

import ru.terrakok.cicerone.commands.Command;

/**
 * Navigation command: Opens the screen under screenKey for a result, with its parameters.
 */
public final class NavigationAction implements Command {
    private final String screenKey;
    private final Object data;

    public NavigationAction(String screenKey, Object data) {
        this.screenKey = screenKey;
        this.data = data;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getData() {
        return data;
    }
}
