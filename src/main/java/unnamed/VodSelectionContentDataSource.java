package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** A place a selection's contents come from, page by page (the local database or the server). */
public interface VodSelectionContentDataSource {

    @NotNull
    DataSourceResult<List<VoVodMiniContent>> requestSelectionContent(int offset, int limit, long selectionId, @NotNull String selectionExternalId,
            long storeId, @NotNull String storeExternalId);
}
