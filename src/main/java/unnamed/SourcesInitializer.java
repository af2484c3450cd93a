package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import java.util.List;

@Metadata(k=3, mv={1, 1, 6}, bv={1, 0, 1}, d1="\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2={"<anonymous>", "", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataSource;", "invoke"})
final class SourcesInitializer extends Lambda implements Function0 {
    final SportCenterNetworkServiceProvider serviceProvider;

    @NotNull
    public final List<SportCenterInfoDataSource> invoke() {
        return CollectionsKt.listOf(new SportCenterInfoDataSource[]{new SportCenterInfoDb(), new SportCenterInfoServer(this.serviceProvider)});
    }

    SourcesInitializer(SportCenterNetworkServiceProvider sportCenterNetworkServiceProvider) {
        super(0);
        this.serviceProvider = sportCenterNetworkServiceProvider;
    }
}
