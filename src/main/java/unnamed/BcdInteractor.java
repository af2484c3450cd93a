package unnamed;

import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Loads the full data of one broadcast (its details) and reports it to the listener.
 */
public interface BcdInteractor {

    void setListener(@Nullable DataOperationStateCallback<? super Broadcast, ? super Exception> listener);

    void loadBcd(long extId);
}
