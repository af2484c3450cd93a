package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H\u0016\u00a8\u0006\u0006", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDb;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataSource;", "()V", "requestSportCenterInfo", "Lcom/alrimex/core/data/DataSourceResult;", "Lcom/alrimex/ch/tv/android/model/VoSportCenterInfo;", "app_tbwRelease"})
public final class SportCenterInfoDb implements SportCenterInfoDataSource {
    @Override
    @NotNull
    public DataSourceResult<VoSportCenterInfo> requestSportCenterInfo() {
        try {
            SportCenterInfoDao infoDao = (SportCenterInfoDao)DaoManager.getDao(SportCenterInfo.class);
            Intrinsics.checkExpressionValueIsNotNull(infoDao, "DaoManager.getDao(SportCenterInfo::class.java)");
            VoSportCenterInfo infoDb = infoDao.queryFirst((Specification)new SportCenterInfoSpecification());
            return new DataSourceResult<>(infoDb != null ? DataSourceStatus.SUCCESS : DataSourceStatus.FAILURE, infoDb);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the DAO layer without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
