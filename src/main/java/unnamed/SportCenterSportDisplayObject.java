package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A sport as the sports row shows it: its id, code (the sport's key), name and image.
 */
public final class SportCenterSportDisplayObject {
    private final long id;
    @NonNull
    private final String code;
    @NonNull
    private final String name;
    @Nullable
    private final String imageUrl;

    public SportCenterSportDisplayObject(long id, @NonNull String code, @NonNull String name, @Nullable String imageUrl) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public final long getId() {
        return id;
    }

    @NonNull
    public final String getCode() {
        return code;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getImageUrl() {
        return imageUrl;
    }
}
