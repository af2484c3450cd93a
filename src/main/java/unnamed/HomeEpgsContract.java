/*
 * Contract for a home list built from VoEpg items: the interactor reports a loaded list or an
 * error through Kotlin callbacks. The presenter keeps ListScrollingInternalState, loads items and
 * adapts display data, and the view can show an empty state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoEpg;

import java.util.List;

public interface HomeEpgsContract {
    interface Presenter extends MvpStatefulPresenter<HomeEpgsContract.View, ListScrollingInternalState>, MediatorPresenterBridge<HomeEpgsContract.View, ListScrollingInternalState> {
        void loadEpgs(boolean pullToRefresh);

        @NonNull
        DisplayDataAdapter obtainAdapter(@NonNull HomeDisplayData data);
    }

    interface View extends ContentView<HomeDisplayData> {
        void showEmptyView();
    }

    interface Interactor {
        void requestEpgs(@NonNull Function1<? super List<VoEpg>, Unit> success, @NonNull Function1<? super Throwable, Unit> failed);
    }
}
