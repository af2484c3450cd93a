package unnamed;

import ru.terrakok.cicerone.commands.Command;

/**
 * Navigation command: shows the no-network dialog (screenKey "no_network_dialog") instead of the
 * screen the user asked for, which needs the network.
 */
public final class ShowNoNetworkDialogCommand<T> implements Command {
    private final String screenKey;
    private final T data;

    public ShowNoNetworkDialogCommand(String screenKey) {
        this(screenKey, null);
    }

    public ShowNoNetworkDialogCommand(String screenKey, T data) {
        this.screenKey = screenKey;
        this.data = data;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public T getData() {
        return data;
    }
}
