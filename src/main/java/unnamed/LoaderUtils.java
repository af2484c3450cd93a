package unnamed;

import android.content.Loader;

/**
 * Helpers for the framework loaders.
 */
public final class LoaderUtils {

    private LoaderUtils() {
    }

    /** True while the loader exists and is started (not stopped, abandoned or reset). */
    public static boolean isLoaderActive(Loader<?> loader) {
        return loader != null && loader.isStarted() && !loader.isAbandoned() && !loader.isReset();
    }
}
