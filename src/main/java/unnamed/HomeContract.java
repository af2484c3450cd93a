package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoVodStore;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract of the home screen: the list of widgets, its presenter, and the mediator that connects
 * the widgets' presenters to the main screen (toolbar, drawers, connectivity, the sections a
 * widget opens).
 */
public interface HomeContract {

    interface View extends ContentView<HomeDisplayData> {
        void showLoading(boolean pullToRefresh);

        void showContent();

        void showEmptyView();
    }

    interface Presenter extends MediatorPresenterBridge<View, ListScrollingInternalState> {
        void registerConnectivityCallback();

        void injectToolbar(@NonNull Toolbar toolbar);

        void lockFilterDrawer(boolean locked);

        void loadWidgets(boolean pullToRefresh);

        @NonNull
        DisplayDataAdapter obtainAdapter(@NonNull HomeDisplayData data);
    }

    interface Mediator extends unnamed.Mediator, RouterMediatorBridge {
        void addConnectionCallback(@NonNull NetworkConnectionHandler.ConnectionListener callback);

        void removeConnectionCallback(@NonNull NetworkConnectionHandler.ConnectionListener callback);

        void injectToolbar(@NonNull Toolbar toolbar);

        void lockFilterDrawer(boolean locked);

        void openHighlights();

        void openRecordings();

        void openSportCenter();

        void openStore(@Nullable String storeId);

        /** Gives the VOD store with the given external id to notifier (null when there is none). */
        void getVodStoreById(@NonNull String storeId, @NonNull Function1<? super VoVodStore, Unit> notifier);
    }
}
