package unnamed;

import android.support.annotation.NonNull;

/**
 * What the VOD player's top bar shows: the title of the movie, episode or trailer.
 */
public final class VodStreamingTopBarDisplayObject {

    private final String title;

    public VodStreamingTopBarDisplayObject(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
