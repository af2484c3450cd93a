package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a content observer with the content resolver for each (uri, observer) pair; a change
 * reaches the observer on the main thread as update(observer, uri).
 */
public final class ContentObserverPlatformWrapperImpl implements ContentObserverPlatformWrapper {
    private final ContentResolver resolver;
    private final Map<Pair, ContentObserver> observers = new HashMap<>();

    public ContentObserverPlatformWrapperImpl(@NonNull Context context) {
        this.resolver = context.getApplicationContext().getContentResolver();
    }

    @Override
    public void registerObserver(@NonNull final Uri uri, @NonNull final Observer observer) {
        Pair key = new Pair(uri, observer);
        if (observers.containsKey(key)) {
            return;
        }
        ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                observer.update(observer, uri);
            }
        };
        observers.put(key, contentObserver);
        resolver.registerContentObserver(uri, true, contentObserver);
    }

    @Override
    public void unregisterObserver(@NonNull Uri uri, @NonNull Observer observer) {
        ContentObserver contentObserver = observers.remove(new Pair(uri, observer));
        if (contentObserver != null) {
            resolver.unregisterContentObserver(contentObserver);
        }
    }

    private static final class Pair {
        private final Uri uri;
        private final Observer observer;

        Pair(Uri uri, Observer observer) {
            this.uri = uri;
            this.observer = observer;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Pair && ((Pair) other).uri.equals(uri) && ((Pair) other).observer == observer;
        }

        @Override
        public int hashCode() {
            return 31 * uri.hashCode() + System.identityHashCode(observer);
        }
    }
}
