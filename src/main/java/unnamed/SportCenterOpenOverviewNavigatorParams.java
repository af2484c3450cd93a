package unnamed;

/**
 * What one sport's overview needs ("sport_center_open_overview_screen"): the sport's id, key,
 * title and picture id (may be null).
 */
public final class SportCenterOpenOverviewNavigatorParams {
    private final long id;
    private final String key;
    private final String title;
    private final String pictureId;

    public SportCenterOpenOverviewNavigatorParams(long id, String key, String title, String pictureId) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.pictureId = pictureId;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureId() {
        return pictureId;
    }
}
