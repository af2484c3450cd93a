package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for the {@link BroadcastLookupInteractor}
 */
public interface BroadcastLookupListener {

    /**
     * Notifies that a broadcast has been loaded.
     * @param broadcast the broadcast that has been loaded
     */
    void onBroadcastLoaded(@NotNull Broadcast broadcast);
}
