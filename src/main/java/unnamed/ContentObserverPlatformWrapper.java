package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Tells an observer when the content at a uri (or below it) changes.
 */
public interface ContentObserverPlatformWrapper {
    void registerObserver(@NonNull Uri uri, @NonNull Observer observer);

    void unregisterObserver(@NonNull Uri uri, @NonNull Observer observer);
}
