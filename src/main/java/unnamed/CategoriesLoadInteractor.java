/*
 * Defines an asynchronous request for a store's category list, with results and failures delivered
 * through callbacks. `f` receives the list and `e` is optional. The nested helper calls the
 * method, dropping `e` when the mask says it was omitted.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoriesLoadInteractor {
    void requestCategories(long storeId, @NotNull String storeExternalId, @NotNull Function1<? super List<VoVodCategory>, Unit> f, @Nullable Function1<? super Throwable, Unit> e);

    public static final class LoadInteractorDefaults
    {

        // Falls back to no error callback when bit 8 of the mask marks it as omitted.
        public static void requestCategories(CategoriesLoadInteractor interactorInstance, long storeId, String storeExternalId, Function1 f, Function1 e, int mask, Object constructorMarker) {
            // A non-null marker is rejected before any request is made.
            if (constructorMarker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestCategories");
            // For example, a mask of 8 forces a null error callback, while a mask of 0 passes `e`
            // through unchanged.
            interactorInstance.requestCategories(storeId, storeExternalId,  f, (mask & 8) != 0 ? (Function1) null : e);
        }
    }

}
