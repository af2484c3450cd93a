package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A home screen widget as the key-value service returns it: the tenant's available widgets carry
 * type, title key, size, filter and store; the user's layout carries id, position, visibility and
 * the user's own title.
 */
public class HomeWidgetDto {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("titleKey")
    private String titleKey;
    @SerializedName("position")
    private int position;
    @SerializedName("maxItems")
    private int maxItems;
    @SerializedName("filter")
    private HomeWidgetFilterDto filter;
    @SerializedName("editable")
    private boolean editable;
    @SerializedName("removable")
    private boolean removable;
    @SerializedName("visible")
    private boolean visible;
    @SerializedName("storeId")
    private String storeId;

    public HomeWidgetDto() {
    }

    /** As HomeWidgetsJsonAdapter builds it; this DTO keeps no icon, link, text pattern, active flag, feature or custom name. */
    public HomeWidgetDto(String id, String icon, String link, String textPattern, boolean active, HomeWidgetFilterDto filter,
                         String dependsOnFeature, String storeId, int position, String customName) {
        this.id = id;
        this.filter = filter;
        this.storeId = storeId;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTitleKey() {
        return titleKey == null ? "" : titleKey;
    }

    public int getPosition() {
        return position;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public HomeWidgetFilterDto getFilter() {
        return filter;
    }

    public boolean getEditable() {
        return editable;
    }

    public boolean getRemovable() {
        return removable;
    }

    public boolean getVisible() {
        return visible;
    }

    public String getStoreId() {
        return storeId;
    }
}
