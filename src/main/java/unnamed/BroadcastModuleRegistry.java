package unnamed;

import android.support.annotation.NonNull;

/**
 * The modules of the broadcast details screen (the broadcast pages, the mini player) and the
 * presenters they serve register here under the type they are known by.
 */
public interface BroadcastModuleRegistry {

    void registerModule(@NonNull Object module, @NonNull Class<?> type);
}
