package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004JD\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u00062\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u000fH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionContentDb;",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionContentDataSource;", "dao",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/db/VodSelectionContentGenreDao;",
        "(Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/db/VodSelectionContentGenreDao;)V",
        "requestSelectionContent", "Lcom/alrimex/core/data/DataSourceResult;", "",
        "Lcom/alrimex/ch/tv/android/model/VoVodMiniContent;", "offset", "", "limit", "selectionId", "",
        "selectionExternalId", "", "storeId", "storeExternalId", "app_tbwRelease"})
public final class VodSelectionContentDb implements VodSelectionContentDataSource {
    private final VodSelectionContentGenreDao dao;
    
    @NotNull
    @Override
    public DataSourceResult<List<VoVodMiniContent>> requestSelectionContent(int offset, int limit, long selectionId, @NotNull
    String selectionExternalId, long storeId, @NotNull
    String storeExternalId) {
        List<VoVodMiniContent> contents = dao.query(new VodMoviesBySelectionSpecification(offset, limit, selectionId));
        return new DataSourceResult<>(!contents.isEmpty() ? DataSourceStatus.SUCCESS : DataSourceStatus.FAILURE, contents);
    }
    
    public VodSelectionContentDb(@NotNull
    VodSelectionContentGenreDao dao) {
        super();
        this.dao = dao;
    }
    
    // Kotlin default-argument constructor: bit 0 of the mask selects the default dao
    public VodSelectionContentDb(VodSelectionContentGenreDao dao, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (VodSelectionContentGenreDao) new VodSelectionContentGenreDaoImpl() : dao);
    }
    
    public VodSelectionContentDb() {
        this(null, 1, null);
    }
}
