package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterInfo;
import com.alrimex.ch.tv.android.model.VoSportCenterLeague;
import com.alrimex.ch.tv.android.model.VoSportCenterSport;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Contract of the sport center: the screen with its All events and My events tabs, one sport's
 * overview by league, their presenters and saved states, the mediator that connects them to the
 * main screen, and the interactors that load the events.
 */
public interface SportCenterContract {

    /** Connects the sport center's presenters to the main screen's router. */
    interface Mediator extends unnamed.Mediator, RouterMediatorBridge, SportCenterBcdContract.BcdMediator {
        void injectToolbar(@NonNull Toolbar toolbar);

        void lockFilterDrawer(boolean locked);

        void setMainMenuEnabled(boolean enabled);

        void registerConnectivityCallback(@NonNull NetworkConnectionHandler.ConnectionListener callback);

        void unregisterConnectivityCallback(@NonNull NetworkConnectionHandler.ConnectionListener callback);

        void setFullscreenViewId(int fullscreenViewId);
    }

    /** The sport center screen: toolbar with the sport center's logo, and the tabs. */
    interface View extends MvpView {
        void setToolbarTitle();

        void loadToolbarLogo(@NonNull String logoId);
    }

    interface Presenter extends MediatorPresenterBridge<View, MvpBaseState> {
        /** Loads the sport center's info and shows its logo. */
        void loadSportCenterStoreInfo();

        void lockFilterDrawer(boolean locked);

        void injectToolbar(@NonNull Toolbar toolbar);

        /** One tab per title, showing the fragment class named by the tag at the same index. */
        @NonNull
        TabInfo[] buildTabs(@NonNull String[] titles, @NonNull String[] tags);
    }

    /** Told by the timer delegate when the shown events need their time state refreshed. */
    interface TimerListener {
        void timeElapsedToUpdate(long millis);
    }

    /** A list of sport center rows. */
    interface EventsView extends ContentView<List<? extends SportCenterViewVisitor>> {
        void showLoading(boolean pullToRefresh);

        void showContent();
    }

    /** What every events presenter does: updates while shown, connectivity, its adapter. */
    interface EventsPresenter<V, S> extends MediatorPresenterBridge<V, S>, TimerListener {
        void resumeUpdates();

        void pauseUpdates();

        void registerConnectivityCallback();

        void unregisterFromUpdates();

        @NonNull
        DisplayDataAdapter obtainAdapter(@NonNull List<? extends SportCenterViewVisitor> data);
    }

    interface AllEventsView extends EventsView {
    }

    interface AllEventsPhoneView extends AllEventsView {
    }

    interface AllEventsTabletView extends AllEventsView {
        /** Refreshes the progress of the shown events for the time (ms). */
        void updateProgress(long millis);
    }

    interface AllEventsState extends MvpBaseState {
        /** The sports row's scrolling state, by row position. */
        @NonNull
        android.util.SparseArray<android.os.Parcelable> getSportScrollingPositions();

        @NonNull
        HowToWatchContract.State getHowToWatchState();

        @NonNull
        List<VoSportCenterSport> getSports();

        @NonNull
        List<VoSportCenterEvent> getEvents();
    }

    interface AllEventsPresenter<V extends AllEventsView> extends EventsPresenter<V, AllEventsState> {
        void loadData();
    }

    interface AllEventsPhonePresenter extends AllEventsPresenter<AllEventsPhoneView> {
    }

    interface AllEventsTabletPresenter extends AllEventsPresenter<AllEventsTabletView> {
    }

    interface AllEventsInteractor {
        /** Loads the sports and the events that start before end (ms), on a background thread. */
        void requestEvents(long end, @NonNull Function2<? super List<VoSportCenterSport>, ? super List<VoSportCenterEvent>, Unit> f,
                           @NonNull Function1<? super Throwable, Unit> e);
    }

    interface MyEventsView extends EventsView {
    }

    interface MyEventsPhoneView extends MyEventsView {
    }

    interface MyEventsTabletView extends MyEventsView {
    }

    interface MyEventsState extends MvpBaseState {
        @NonNull
        HowToWatchContract.State getHowToWatchState();

        @NonNull
        List<VoSportCenterEvent> getEvents();
    }

    /** Also observes the wish list, whose changes reload the events. */
    interface MyEventsPresenter<V extends MyEventsView> extends EventsPresenter<V, MyEventsState>, Observer {
        void loadData(boolean force);

        /** loadData with its default argument (force = false when bit 1 of mask is set). */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void loadData$default(MyEventsPresenter<?> presenter, boolean force, int mask, Object marker) {
                presenter.loadData((mask & 1) == 0 && force);
            }
        }
    }

    interface MyEventsPhonePresenter extends MyEventsPresenter<MyEventsPhoneView> {
    }

    interface MyEventsTabletPresenter extends MyEventsPresenter<MyEventsTabletView> {
    }

    interface MyEventsInteractor {
        void requestEvents(@NonNull Function1<? super List<VoSportCenterEvent>, Unit> onSuccess,
                           @NonNull Function1<? super Throwable, Unit> onError);
    }

    interface SportOverviewView extends EventsView {
    }

    /** Shows the league chips above the list and the selected league's image. */
    interface SportOverviewPhoneView extends SportOverviewView {
        void setLeagues(@NonNull SportCenterLeaguesVisitor data);

        void showLeagueImage(@Nullable String pictureId);
    }

    /** Shows the leagues as the list's first row and the selected league's logo in the toolbar. */
    interface SportOverviewTabletView extends SportOverviewView {
        void setToolbarTitle();

        void loadToolbarLogo(@NonNull String logoId);

        void updateProgress(long millis);
    }

    interface SportOverviewState extends MvpBaseState {
        @NonNull
        HowToWatchContract.State getHowToWatchState();

        @NonNull
        List<VoSportCenterLeague> getLeagues();

        @NonNull
        List<VoSportCenterEvent> getEvents();
    }

    interface SportOverviewPresenter<V extends SportOverviewView> extends EventsPresenter<V, SportOverviewState> {
        void loadData();

        void injectToolbar(@NonNull Toolbar toolbar);
    }

    interface SportOverviewPhonePresenter extends SportOverviewPresenter<SportOverviewPhoneView> {
    }

    interface SportOverviewTabletPresenter extends SportOverviewPresenter<SportOverviewTabletView> {
    }

    interface EventInteractor {
        /** Loads the event with the given id among the events that start before end (ms). */
        void loadDetails(@NonNull String id, long end, @NonNull Function1<? super VoSportCenterEvent, Unit> f,
                         @NonNull Function1<? super Throwable, Unit> e);
    }

    interface InfoInteractor {
        /** Loads the sport center's info (its logo); onError runs when there is none. */
        void requestSportCenterInfo(@NonNull Function1<? super VoSportCenterInfo, Unit> onSuccess,
                                    @NonNull Function0<Unit> onError);
    }
}
