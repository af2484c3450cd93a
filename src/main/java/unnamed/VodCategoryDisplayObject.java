package unnamed;

import org.jetbrains.annotations.NotNull;

/** A category as its strip shows it: the local id, the name and the id the requests send. */
public final class VodCategoryDisplayObject {

    private final long id;
    @NotNull
    private final String name;
    @NotNull
    private final String externalId;

    public VodCategoryDisplayObject(long id, @NotNull String name, @NotNull String externalId) {
        this.id = id;
        this.name = name;
        this.externalId = externalId;
    }

    public final long getId() {
        return id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getExternalId() {
        return externalId;
    }
}
