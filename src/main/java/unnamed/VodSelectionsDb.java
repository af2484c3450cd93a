package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J$\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u00062\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDb;",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDataSource;", "()V", "rules",
        "Lcom/alrimex/ch/tv/android/network/Rules;", "requestSelections",
        "Lcom/alrimex/core/data/DataSourceResult;", "", "Lcom/alrimex/ch/tv/android/model/VoVodSelection;",
        "storeId", "", "storeExternalId", "", "app_tbwRelease"})
public final class VodSelectionsDb implements VodSelectionsDataSource {
    private final Rules rules = new RulesImpl();
    
    @NotNull
    @Override
    public DataSourceResult<List<VoVodSelection>> requestSelections(long storeId, @NotNull
    String storeExternalId) {
        try {
            List<VoVodSelection> selections = CollectionsKt.emptyList();
            if (rules.isDatabaseEnabled()) {
                VodSelectionDao dao = DaoManager.getDao(SelectionRecord.class);
                selections = dao.queryAll(new VodSelectionListSpecification(storeId));
            }
            return new DataSourceResult<>(!selections.isEmpty() ? DataSourceStatus.SUCCESS : DataSourceStatus.FAILURE, selections);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    // Rethrows checked exceptions that the Kotlin code does not declare
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
