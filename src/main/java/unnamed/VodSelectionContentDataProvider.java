package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A selection's contents, page by page: the stored ones first, else the server's (which are then stored). */
public final class VodSelectionContentDataProvider extends DataProvider<VodSelectionContentDataSource> {

    private final List<VodSelectionContentDataSource> sources;

    public VodSelectionContentDataProvider(@NotNull VodNetworkServiceProvider serviceProvider) {
        this.sources = Arrays.<VodSelectionContentDataSource>asList(new VodSelectionContentDb(), new VodSelectionContentServer(serviceProvider));
    }

    @NotNull
    @Override
    public List<VodSelectionContentDataSource> populateSources() {
        return sources;
    }

    /** The page of limit contents from offset, or null when no source has it. */
    @Nullable
    public final List<VoVodMiniContent> requestSelectionsContent(final int offset, final int limit, final long selectionId,
            @NotNull final String selectionExternalId, final long storeId, @NotNull final String storeExternalId) {
        return findFirst(new Function1<VodSelectionContentDataSource, List<VoVodMiniContent>>() {
            @Override
            public List<VoVodMiniContent> invoke(VodSelectionContentDataSource source) {
                DataSourceResult<List<VoVodMiniContent>> result = source.requestSelectionContent(offset, limit, selectionId,
                        selectionExternalId, storeId, storeExternalId);
                return result.getStatus() == DataSourceStatus.SUCCESS ? result.getData() : null;
            }
        });
    }
}
