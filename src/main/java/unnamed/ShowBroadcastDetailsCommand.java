package unnamed;

import ru.terrakok.cicerone.commands.Command;

/**
 * Navigation command: shows the broadcast details (screenKey "epg_open_bcd") in the screen's own
 * container, as the tablet guide does, instead of opening a screen of their own.
 */
public final class ShowBroadcastDetailsCommand<T> implements Command {
    private final String screenKey;
    private final T data;

    public ShowBroadcastDetailsCommand(String screenKey, T data) {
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
