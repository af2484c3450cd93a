package unnamed;

@fjs(a = 2, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\f\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\t\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\n\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r", e = {"KEY_AGE_RATING",
        "", "KEY_DESCRIPTION_LONG", "KEY_DESCRIPTION_MEDIUM", "KEY_DESCRIPTION_SHORT", "KEY_ENTITLED", "KEY_GENRES",
        "KEY_ID", "KEY_IMAGE_ASSETS", "KEY_PRODUCTION_COUNTRY", "KEY_RELEASE_YEAR", "KEY_SERIES_ID", "KEY_TITLE",
        "app_tbwRelease"})
public final class ContentKeys {
    @gdl
    public static final String KEY_ID = "id";
    @gdl
    public static final String KEY_GENRES = "genres";
    @gdl
    public static final String KEY_IMAGE_ASSETS = "imageAssets";
    @gdl
    public static final String KEY_PRODUCTION_COUNTRY = "productionCountries";
    @gdl
    public static final String KEY_RELEASE_YEAR = "releaseYear";
    @gdl
    public static final String KEY_DESCRIPTION_LONG = "synopsisLong";
    @gdl
    public static final String KEY_DESCRIPTION_MEDIUM = "synopsisMedium";
    @gdl
    public static final String KEY_DESCRIPTION_SHORT = "synopsisShort";
    @gdl
    public static final String KEY_TITLE = "title";
    @gdl
    public static final String KEY_AGE_RATING = "ageRatings";
    @gdl
    public static final String KEY_SERIES_ID = "seriesId";
    @gdl
    public static final String KEY_ENTITLED = "currentlyEntitled";
}
