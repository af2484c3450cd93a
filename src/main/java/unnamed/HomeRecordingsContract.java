package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;

import io.reactivex.Observable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract;", "", "Interactor", "Presenter", "View", "app_tbwRelease"})
public interface HomeRecordingsContract {
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0005", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$View;", "Lcom/alrimex/mvp/lce/MvpLceView;", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "showEmptyView", "", "app_tbwRelease"})
    interface View extends ContentView<HomeDisplayData> {
        void showEmptyView();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00042\u00020\u0005J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rH&\u00a8\u0006\u000e", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$Presenter;", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$View;", "Lcom/alrimex/core/ui/adapter/helper/ListScrollingInternalState;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "Lcom/alrimex/ch/tv/android/core/Observer;", "loadRecorings", "", "pullToRefresh", "", "obtainAdapter", "Lcom/alrimex/core/ui/adapter/DisplayDataAdapter;", "data", "Lcom/alrimex/ch/tv/android/feature/homescreen/vo/HomeDisplayData;", "app_tbwRelease"})
    interface Presenter extends Observer, MediatorPresenterBridge<View, ListScrollingInternalState>, MvpStatefulPresenter<View, ListScrollingInternalState> {
        @NotNull
        DisplayDataAdapter obtainAdapter(@NotNull HomeDisplayData data);

        void loadRecorings(boolean pullToRefresh);
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0014\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0003H&\u00a8\u0006\u0006", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/recordings/HomeRecordingsContract$Interactor;", "", "requestRecordings", "Lio/reactivex/Observable;", "", "Lcom/alrimex/ch/tv/android/model/Recording;", "app_tbwRelease"})
    interface Interactor {
        @NotNull
        Observable<List<Recording>> requestRecordings();
    }
}
