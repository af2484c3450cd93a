package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0014\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/interactor/HomeRecordingsInteractor;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$Interactor;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/PvrNetworkServiceProvider;)V", "requestRecordings", "Lio/reactivex/Observable;", "", "Lcom/alrimex/ch/tv/android/model/Recording;", "Companion", "app_tbwRelease"})
public final class HomeRecordingsInteractor implements HomeRecordingsContract.Interactor {
    public static final int LIMIT = 6;
    public static final Companion Companion = new Companion(null);
    private final PvrNetworkServiceProvider serviceProvider;

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/interactor/HomeRecordingsInteractor$Companion;", "", "()V", "LIMIT", "", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public HomeRecordingsInteractor(@NotNull PvrNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    @NotNull
    @Override
    public Observable<List<Recording>> requestRecordings() {
        Observable<List<Recording>> observable = Observable.fromCallable(new Callable<List<Recording>>() {
            @Override
            public List<Recording> call() throws ApiException {
                return serviceProvider.getRecordings(true, PvrNetworkServiceProvider.SortingType.DESC, PvrNetworkServiceProvider.States.RECORDED, LIMIT);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026 DESC, RECORDED, LIMIT) }");
        return observable;
    }
}
