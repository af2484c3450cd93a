package unnamed;

import org.jetbrains.annotations.NotNull;

import ru.terrakok.cicerone.commands.Command;

/** Opens the movie search of a store (VodMainNavigatorHelper shows it over the store's screen). */
public final class VodSearchMoviesCommand implements Command {

    @NotNull
    private final String screenKey;
    private final long storeId;
    @NotNull
    private final String storeExternalId;
    @NotNull
    private final String storeLogoId;

    public VodSearchMoviesCommand(@NotNull String screenKey, long storeId, @NotNull String storeExternalId, @NotNull String storeLogoId) {
        this.screenKey = screenKey;
        this.storeId = storeId;
        this.storeExternalId = storeExternalId;
        this.storeLogoId = storeLogoId;
    }

    @NotNull
    public final String getScreenKey() {
        return screenKey;
    }

    public final long getStoreId() {
        return storeId;
    }

    @NotNull
    public final String getStoreExternalId() {
        return storeExternalId;
    }

    @NotNull
    public final String getStoreLogoId() {
        return storeLogoId;
    }
}
