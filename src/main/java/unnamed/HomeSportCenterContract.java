package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract;", "", "Interactor", "Presenter", "View", "app_tbwRelease"})
public interface HomeSportCenterContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH&\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$Presenter;", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$View;", "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalState;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "loadEvents", "", "pullToRefresh", "", "obtainAdapter", "Lcom/alrimex/core/ui/adapter/DisplayDataAdapter;", "data", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "app_tbwRelease"})
    public interface Presenter extends MediatorPresenterBridge<View, ListScrollingInternalState>, MvpStatefulPresenter<View, ListScrollingInternalState> {
        void loadEvents(boolean pullToRefresh);

        @NotNull
        DisplayDataAdapter obtainAdapter(@NotNull HomeDisplayData data);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$View;", "Lcom/alrimex/mvp/lce/MvpLceView;", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "showEmptyView", "", "app_tbwRelease"})
    public interface View extends ContentView<HomeDisplayData> {
        void showContent();

        void showEmptyView();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\0\bf\u0018\u00002\u00020\u0001J>\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0018\u0010\u0006\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\b\u0012\u0004\u0012\u00020\u00030\u00072\u0012\u0010\n\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00030\u0007H&\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$Interactor;", "", "requestEvents", "", "end", "", "f", "Lkotlin/Function1;", "", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "e", "", "app_tbwRelease"})
    public interface Interactor {
        void requestEvents(long end, @NotNull Function1<? super List<VoSportCenterEvent>, Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onError);
    }
}
