/*
 * Groups the view, interactor and presenter contracts of the home VOD section. The view renders
 * HomeDisplayData and switches between its content and an empty state. The interactor fetches a
 * store's first selection and reports the result through a success callback and an optional error
 * callback. The presenter loads assets, resolves a store by id and builds an adapter for display
 * data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoVodSelection;
import com.alrimex.ch.tv.android.model.VoVodStore;

public interface HomeVodContract {

    public interface View extends ContentView<HomeDisplayData> {
        public void showContent();

        public void showEmptyView();
    }

    public interface Interactor {
        public void requestFirstSelectionData(int limit, long storeId, @NotNull String storeExternalId,
                                              @NotNull Function1<? super VoVodSelection, Unit> onSuccess,
                                              @Nullable Function1<? super Throwable, Unit> onError);
    }

    public interface Presenter extends MvpStatefulPresenter<View, ListScrollingInternalState>
            , MediatorPresenterBridge<View, ListScrollingInternalState> {

        public void loadVodAssets(boolean pullToRefresh);

        /**
         * The store id here is a String, while the interactor takes a long id plus an external id.
         */
        public void getVodStoreById(@NotNull String storeId, @NotNull Function1<? super VoVodStore, Unit> notifier);

        @NotNull
        public DisplayDataAdapter obtainAdapter(@NotNull HomeDisplayData data);

    }



}
