package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001:\u0004\u0002\u0003\u0004\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract;", "", "ContentLoaderInteractor", "Presenter", "State", "View", "app_tbwRelease"})
public interface VodContentListContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0F\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0*\n\b\0\u0010\u0001 \0*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00042\u000e\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u00030\u00052\u00020\u0006J\b\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\bH&J\b\u0010\u000b\u001a\u00020\fH&J\u0012\u0010\r\u001a\u00020\u000e2\b\b\u0002\u0010\u000f\u001a\u00020\u0010H&J\u0016\u0010\u0011\u001a\u00020\u00122\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00150\u0014H&J\u0010\u0010\u0016\u001a\u00020\u000e2\u0006\u0010\u0017\u001a\u00020\fH&\u00a8\u0006\u0018"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$Presenter;", "V", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$View;", "S", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/ch/tv/android/core/contract/PaginationContract$Presenter;", "calculateColumnCount", "", "calculateColumnSizeBasedOnPos", "pos", "getListState", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$State;", "loadData", "", "force", "", "obtainAdapter", "Lcom/alrimex/core/ui/adapter/DisplayDataAdapter;", "models", "", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "restoreListState", "state", "app_tbwRelease"})
    public interface Presenter<V extends View, S extends MvpBaseState> extends PaginationContract.Presenter, MvpStatefulPresenter<V, S> {
        @NotNull
        DisplayDataAdapter obtainAdapter(@NotNull List<? extends ViewVisitor> models);

        /** How a content's details open from this list (where the cover animation starts and returns). */
        @NotNull
        BcdAnimationConfigurator getBcdAnimationConfigurator();

        void restoreListState(@NotNull State state);

        int calculateColumnSizeBasedOnPos(int pos);

        void loadData(boolean force);

        int calculateColumnCount();

        @NotNull
        State getListState();

        @Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1})
        final class DefaultImpls {
            // Applies the default value (false) of loadData's force parameter when bit 0 of the mask is set.
            public static void loadData$default(Presenter presenter, boolean force, int mask, Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadData");
                }
                presenter.loadData((mask & 1) != 0 ? false : force);
            }
        }
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u00012\u00020\u0004J\b\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\bH&J\b\u0010\t\u001a\u00020\bH&\u00a8\u0006\n"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$View;", "Lcom/alrimex/mvp/lce/MvpLceView;", "", "Lcom/alrimex/core/ui/adapter/model/ViewVisitor;", "Lcom/alrimex/ch/tv/android/core/contract/PaginationContract$View;", "isAdapterSet", "", "notifyOnCategorySelected", "", "showEmptyView", "app_tbwRelease"})
    public interface View extends PaginationContract.View, ContentView<List<? extends ViewVisitor>> {
        void notifyOnCategorySelected();

        boolean isAdapterSet();

        void showEmptyView();

        void showContent();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$State;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/contract/VodSelectedCategoryStateContract$State;", "getScrollingState", "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalState;", "app_tbwRelease"})
    public interface State extends VodSelectedCategoryStateContract.State {
        @NotNull
        ListScrollingInternalState getScrollingState();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\0\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J^\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\r2\u0018\u0010\u000f\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u0011\u0012\u0004\u0012\u00020\u00030\u00102\u0012\u0010\u0013\u001a\u000e\u0012\u0004\u0012\u00020\u0014\u0012\u0004\u0012\u00020\u00030\u0010H&\u00a8\u0006\u0015"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/VodContentListContract$ContentLoaderInteractor;", "", "changeStrategy", "", "newStrategy", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/interactor/VodListMoviesByPageLoadStrategy;", "requestContentBySelectionByPage", "storeId", "", "storeExternalId", "", "selectionId", "limit", "", "offset", "f", "Lkotlin/Function1;", "", "Lcom/alrimex/ch/tv/android/model/VoVodMiniContent;", "e", "", "app_tbwRelease"})
    public interface ContentLoaderInteractor {
        void requestContentBySelectionByPage(long storeId, @NotNull String storeExternalId, @NotNull String selectionId, int limit, int offset, @NotNull Function1<? super List<VoVodMiniContent>, Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onError);

        void changeStrategy(@NotNull VodListMoviesByPageLoadStrategy newStrategy);
    }
}
