package unnamed;

import android.net.Uri;

/**
 * Wrapper around context for perform operations with platform
 */
public interface PlatformContextOperationsProvider {
    /**
     * Notifies content observers registered for this uri.
     */
    void notifyObserversByUri(Uri uri);

    void openChromeTabsFromUrl(String url);
}
