package unnamed;

import ru.terrakok.cicerone.commands.Command;

/**
 * Navigation command: opens the preview of a favourite list ("favorites_open_preview"); the
 * transition data is a FavoritePayload.
 */
public final class FavoritesPreviewEvent implements Command {
    private final String screenKey;
    private final Object transitionData;

    public FavoritesPreviewEvent(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
