package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u000e\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00020\u0007H\u0016J\b\u0010\r\u001a\u0004\u0018\u00010\u000eR!\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\t\u00a8\u0006\u000f", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataProvider;", "Lcom/alrimex/core/data/DataProvider;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataSource;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;)V", "SOURCES", "", "getSOURCES", "()Ljava/util/List;", "SOURCES$delegate", "Lkotlin/Lazy;", "populateSources", "requestSportCenterInfo", "Lcom/alrimex/ch/tv/android/model/VoSportCenterInfo;", "app_tbwRelease"})
public final class SportCenterInfoDataProvider extends DataProvider<SportCenterInfoDataSource> {
    private final Lazy SOURCES$delegate;

    public SportCenterInfoDataProvider(@NotNull SportCenterNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.SOURCES$delegate = LazyKt.lazy((Function0)new SourcesInitializer(serviceProvider));
    }

    @Override
    @NotNull
    public List<SportCenterInfoDataSource> populateSources() {
        return this.getSOURCES();
    }

    private final List<SportCenterInfoDataSource> getSOURCES() {
        Lazy lazy = this.SOURCES$delegate;
        return (List)lazy.getValue();
    }

    @Nullable
    public final VoSportCenterInfo requestSportCenterInfo() {
        return (VoSportCenterInfo)this.findFirst((Function1)SourceInfoSelector.INSTANCE);
    }

}
