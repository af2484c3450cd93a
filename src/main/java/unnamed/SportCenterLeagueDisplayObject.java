package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A league as the leagues row shows it; the first item ("all leagues") has id -1 and no image.
 */
public final class SportCenterLeagueDisplayObject {
    private final long id;
    @NonNull
    private final String name;
    @Nullable
    private final String imageAsset;

    public SportCenterLeagueDisplayObject(long id, @NonNull String name, @Nullable String imageAsset) {
        this.id = id;
        this.name = name;
        this.imageAsset = imageAsset;
    }

    public final long getId() {
        return id;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getImageAsset() {
        return imageAsset;
    }
}
