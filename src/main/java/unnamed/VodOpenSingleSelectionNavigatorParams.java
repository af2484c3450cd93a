package unnamed;

import org.jetbrains.annotations.NotNull;

/** What the "see all" screen of a selection is opened with: the selection and its store. */
public final class VodOpenSingleSelectionNavigatorParams {

    private final long id;
    @NotNull
    private final String externalId;
    @NotNull
    private final String title;
    private final long storeId;
    @NotNull
    private final String storeExternalId;
    @NotNull
    private final String storeLogoId;

    public VodOpenSingleSelectionNavigatorParams(long id, @NotNull String externalId, @NotNull String title, long storeId,
                                                 @NotNull String storeExternalId, @NotNull String storeLogoId) {
        this.id = id;
        this.externalId = externalId;
        this.title = title;
        this.storeId = storeId;
        this.storeExternalId = storeExternalId;
        this.storeLogoId = storeLogoId;
    }

    public final long getId() {
        return id;
    }

    @NotNull
    public final String getExternalId() {
        return externalId;
    }

    @NotNull
    public final String getTitle() {
        return title;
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
