package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\f\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\t\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\n\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000b\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\f\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"KEY_AGE_RATING",
        "", "KEY_DESCRIPTION_LONG", "KEY_DESCRIPTION_MEDIUM", "KEY_DESCRIPTION_SHORT", "KEY_ENTITLED", "KEY_GENRES",
        "KEY_ID", "KEY_IMAGE_ASSETS", "KEY_PRODUCTION_COUNTRY", "KEY_RELEASE_YEAR", "KEY_SERIES_ID", "KEY_TITLE",
        "app_tbwRelease"})
public final class ContentKeys {
    @NotNull
    public static final String KEY_ID = "id";
    @NotNull
    public static final String KEY_GENRES = "genres";
    @NotNull
    public static final String KEY_IMAGE_ASSETS = "imageAssets";
    @NotNull
    public static final String KEY_PRODUCTION_COUNTRY = "productionCountries";
    @NotNull
    public static final String KEY_RELEASE_YEAR = "releaseYear";
    @NotNull
    public static final String KEY_DESCRIPTION_LONG = "synopsisLong";
    @NotNull
    public static final String KEY_DESCRIPTION_MEDIUM = "synopsisMedium";
    @NotNull
    public static final String KEY_DESCRIPTION_SHORT = "synopsisShort";
    @NotNull
    public static final String KEY_TITLE = "title";
    @NotNull
    public static final String KEY_AGE_RATING = "ageRatings";
    @NotNull
    public static final String KEY_SERIES_ID = "seriesId";
    @NotNull
    public static final String KEY_ENTITLED = "currentlyEntitled";
}
