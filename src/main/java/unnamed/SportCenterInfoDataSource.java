package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u000e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H&\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataSource;", "", "requestSportCenterInfo", "Lcom/alrimex/core/data/DataSourceResult;", "Lcom/alrimex/ch/tv/android/model/VoSportCenterInfo;", "app_tbwRelease"})
public abstract interface SportCenterInfoDataSource {
    @NotNull
    public abstract DataSourceResult<VoSportCenterInfo> requestSportCenterInfo();
}
