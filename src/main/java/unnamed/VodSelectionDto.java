package unnamed;

/**
 * A selection of a VOD store (GET /vod/stores/{storeId}/selections), read by
 * VodSelectionAdapter: hasContents tells whether the answer listed any content for it.
 */
public class VodSelectionDto {
    private final String id;
    private final String name;
    private final String language;
    private final String selectionType;
    private final String storeId;
    private final boolean hasContents;

    public VodSelectionDto(String id, String name, String language, String selectionType, String storeId, boolean hasContents) {
        this.id = id;
        this.name = name;
        this.language = language;
        this.selectionType = selectionType;
        this.storeId = storeId;
        this.hasContents = hasContents;
    }

    /**
     * The selection's id on the backend.
     */
    public String getExternalId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public String getSelectionType() {
        return selectionType;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean getHasContents() {
        return hasContents;
    }
}
