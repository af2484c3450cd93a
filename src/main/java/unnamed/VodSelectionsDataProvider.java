package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u000e\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00020\tH\u0016J\u001e\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\u0010\u0018\u00010\t2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014R!\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00020\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0015", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDataProvider;",
        "Lcom/alrimex/core/data/DataProvider;",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDataSource;", "serviceProvider",
        "Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;", "contextProvider",
        "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformContextOperationsProvider;",
        "(Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformContextOperationsProvider;)V",
        "SOURCES", "", "getSOURCES", "()Ljava/util/List;", "SOURCES$delegate", "Lkotlin/Lazy;", "populateSources",
        "requestSelections", "Lcom/alrimex/ch/tv/android/model/VoVodSelection;", "storeId", "", "storeExternalId", "",
        "app_tbwRelease"})
public final class VodSelectionsDataProvider extends DataProvider<VodSelectionsDataSource> {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodSelectionsDataProvider.class), "SOURCES", "getSOURCES()Ljava/util/List;"))};
    private final Lazy SOURCES$delegate;
    
    @NotNull
    @Override
    public List<VodSelectionsDataSource> populateSources() {
        return getSOURCES();
    }
    
    private final List<VodSelectionsDataSource> getSOURCES() {
        Lazy sourcesDelegate = SOURCES$delegate;
        KProperty property = $$delegatedProperties[0];
        return (List) sourcesDelegate.getValue();
    }
    
    @Nullable
    public final List<VoVodSelection> requestSelections(final long storeId, @NotNull
    String storeExternalId) {
        return (List) findFirst(new VodSelectionsDataProvider$requestSelections$1(storeId, storeExternalId));
    }
    
    public VodSelectionsDataProvider(@NotNull
    VodNetworkServiceProvider serviceProvider, @NotNull
    PlatformContextOperationsProvider contextProvider) {
        super();
        SOURCES$delegate = LazyKt.lazy(new VodSelectionsDataProvider$SOURCES$2(serviceProvider, contextProvider));
    }
}
