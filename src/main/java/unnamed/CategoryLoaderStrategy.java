/*
 * Blocking source of store categories, called off the UI thread by the interactor.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodCategory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CategoryLoaderStrategy {
    @NotNull
    List<VoVodCategory> getCategories(long storeId, @NotNull String storeExternalId)
            throws ApiException;

}
