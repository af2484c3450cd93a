package unnamed;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDataSource;", "invoke"})
final class VodSelectionsDataProvider$SOURCES$2 extends Lambda implements Function0 {
    final VodNetworkServiceProvider val$serviceProvider;
    final PlatformContextOperationsProvider val$contextProvider;

    @Override
    public Object invoke() {
        return createSources();
    }

    @NotNull
    public final List<VodSelectionsDataSource> createSources() {
        return CollectionsKt.listOf(new VodSelectionsDataSource[]{new VodSelectionsDb(), new VodSelectionsServer(val$serviceProvider, new VodSelectionNetworkMapper(), val$contextProvider)});
    }

    VodSelectionsDataProvider$SOURCES$2(VodNetworkServiceProvider serviceProvider, PlatformContextOperationsProvider contextProvider) {
        super(0);
        val$serviceProvider = serviceProvider;
        val$contextProvider = contextProvider;
    }
}
