package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J$\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDataSource;",
        "", "requestSelections", "Lcom/alrimex/core/data/DataSourceResult;", "",
        "Lcom/alrimex/ch/tv/android/model/VoVodSelection;", "storeId", "", "storeExternalId", "", "app_tbwRelease"})
public abstract interface VodSelectionsDataSource {
    
    @NotNull
    public abstract DataSourceResult<List<VoVodSelection>> requestSelections(final long storeId, @NotNull
    String storeExternalId);
}
