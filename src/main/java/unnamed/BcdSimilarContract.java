package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005",
        d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/BcdSimilarContract;",
                "", "Interactor", "Presenter", "View", "app_tbwRelease"}
)
public interface BcdSimilarContract {

    // BUSINESS ---------------------------------------------------------------------------------------------------------
    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J]\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00052\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00050\b2'\u0010\t\u001a#\u0012\u0019\u0012\u0017\u0012\u0004\u0012\u00020\u000b0\b\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0004\u0012\u00020\u00030\n2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00030\u0010H&\u00a8\u0006\u0011",
            d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/BcdSimilarContract$Interactor;", "", "loadSimilar", "", "storeExternalId", "", "externalId", "genres", "", "f", "Lkotlin/Function1;", "Lcom/alrimex/ch/tv/android/model/VoVodMiniContent;", "Lkotlin/ParameterName;", "name", "similar", "e", "Lkotlin/Function0;", "app_tbwRelease"}
    )
    public interface Interactor {
        void loadSimilar(@NotNull String storeExternalId, @NotNull String externalId, @NotNull List<String> genres,
                         @NotNull Function1<? super List<VoVodMiniContent>, Unit> f, @NotNull Function0<Unit> e);

    }

    // PRESENTATION -----------------------------------------------------------------------------------------------------
    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\0\bf\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0004J&\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\b0\u000bH&\u00a8\u0006\f",
            d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/BcdSimilarContract$Presenter;", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/BcdSimilarContract$View;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "loadData", "", "storeExternalId", "", "externalId", "genres", "", "app_tbwRelease"}
    )
    public interface Presenter extends MvpStatefulPresenter<View, MvpBaseState>, MediatorPresenterBridge<View, MvpBaseState> {
        void loadData(@NotNull String storeExternalId, @NotNull String externalId, @NotNull List<String> genres);

    }


    // VIEW -------------------------------------------------------------------------------------------------------------
    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001J\b\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006",
            d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/bcd/modules/similar/BcdSimilarContract$View;", "Lcom/alrimex/mvp/lce/MvpLceView;", "", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "calculateStatusBarHeight", "", "app_tbwRelease"}
    )
    public interface View extends ContentView<List<? extends ViewVisitor>> {
        int calculateStatusBarHeight();

    }
}
