package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoServer;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataSource;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;)V", "requestSportCenterInfo", "Lcom/alrimex/core/data/DataSourceResult;", "Lcom/alrimex/ch/tv/android/model/VoSportCenterInfo;", "app_tbwRelease"})
public final class SportCenterInfoServer implements SportCenterInfoDataSource {
    private final SportCenterNetworkServiceProvider serviceProvider;

    public SportCenterInfoServer(@NotNull SportCenterNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    @Override
    @NotNull
    public DataSourceResult<VoSportCenterInfo> requestSportCenterInfo() {
        try {
            InfoDto infoDto = this.serviceProvider.getInfo();
            SportCenterInfoDao infoDao = (SportCenterInfoDao)DaoManager.getDao(SportCenterInfo.class);
            Intrinsics.checkExpressionValueIsNotNull(infoDao, "DaoManager.getDao(SportCenterInfo::class.java)");
            infoDao.saveEntity(new SportCenterInfoMapper().toEntity(infoDto));
            VoSportCenterInfo infoDb = infoDao.queryFirst((Specification)new SportCenterInfoSpecification());
            return new DataSourceResult<>(infoDb != null ? DataSourceStatus.SUCCESS : DataSourceStatus.FAILURE, infoDb);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the network and DAO layers without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
