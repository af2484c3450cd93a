package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.anko.AsyncKt;

/**
 * Presenter of one sport's overview on tablets: the league chips as the first row, then one row per
 * day with that day's events of the selected league; the selected league's logo goes to the
 * toolbar. Each minute the rows' progress is refreshed; when an event ends the data is loaded
 * again.
 */
public final class SportCenterSportOverviewTabletPresenter
        extends MvpBaseStatefulPresenter<SportCenterContract.SportOverviewTabletView, SportCenterContract.SportOverviewState>
        implements SportCenterContract.SportOverviewTabletPresenter {
    public static final Companion Companion = new Companion();
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterSportOverviewTabletPresenter.class);

    private final SportCenterSportOverviewDelegate delegate;
    private final SportCenterTimerDelegate timerDelegate;

    public static final class Companion {
        private Companion() {
        }
    }

    public SportCenterSportOverviewTabletPresenter(@NonNull String sport, @NonNull SportCenterNetworkServiceProvider serviceProvider,
                                                   @NonNull PlatformResourcesProvider resourcesProvider, @NonNull ContentObserverPlatformWrapper observer,
                                                   @NonNull SystemManagementContextProvider contextProvider, @NonNull AppNavigationRouter router) {
        NetworkConnectionHandler.ConnectionListener connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                TagLogger.debug(LOG_TAG, "onNetworkConnected#");
                updateData(TimeUtils.normalizeTime(System.currentTimeMillis()));
            }
        };
        this.delegate = new SportCenterSportOverviewDelegate(sport, connectedCallback, serviceProvider, resourcesProvider, observer,
                contextProvider, router, new SportCenterSportOverviewDelegate.Listener() {
                    @Override
                    public void onProgress() {
                        SportCenterContract.SportOverviewTabletView view = getView();
                        if (view != null) {
                            view.showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        failed(e);
                    }

                    @Override
                    public void onSuccess() {
                        success();
                    }
                });
        this.timerDelegate = new SportCenterTimerDelegate(this);
    }

    @Override
    public void setMediator(@Nullable Mediator mediator) {
        delegate.setMediator(mediator);
    }

    @NonNull
    @Override
    public SportCenterContract.SportOverviewState getState() {
        return delegate.getState();
    }

    @Override
    public void attachView(@NonNull SportCenterContract.SportOverviewTabletView view, @Nullable SportCenterContract.SportOverviewState state) {
        super.attachView(view, state);
        delegate.attachView(state);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        timerDelegate.stopUpdates();
        delegate.unregisterFromUpdates();
    }

    @Override
    public void resumeUpdates() {
        timerDelegate.resumeUpdates();
    }

    @Override
    public void pauseUpdates() {
        timerDelegate.pauseUpdates();
    }

    @Override
    public void registerConnectivityCallback() {
        delegate.registerConnectivityCallback();
    }

    @Override
    public void unregisterFromUpdates() {
        delegate.detachView();
    }

    @Override
    public void injectToolbar(@NonNull Toolbar toolbar) {
        delegate.injectToolbar(toolbar);
    }

    @Override
    public void loadData() {
        delegate.forceReload();
    }

    @Override
    public void timeElapsedToUpdate(long millis) {
        updateData(millis);
    }

    @NonNull
    @Override
    public DisplayDataAdapter obtainAdapter(@NonNull List<? extends SportCenterViewVisitor> data) {
        return new DisplayDataAdapter(new SportCenterTypeFactoryImpl(), CollectionsKt.toMutableList(data));
    }

    private void updateData(long millis) {
        if (timerDelegate.reload(millis)) {
            delegate.loadData();
        } else {
            SportCenterContract.SportOverviewTabletView view = getView();
            if (view != null) {
                view.updateProgress(millis);
            }
        }
    }

    private void failed(Throwable e) {
        SportCenterContract.SportOverviewTabletView view = getView();
        if (view != null) {
            view.showError(e, false);
        }
    }

    private void success() {
        AsyncKt.doAsync$default(this, null, receiver -> {
            final List<SportCenterViewVisitor> items = new ArrayList<>();
            items.add(delegate.getLeagues(() -> {
                SportCenterContract.SportOverviewTabletView view = getView();
                if (view != null) {
                    view.showLoading(false);
                }
                return Unit.INSTANCE;
            }, () -> {
                success();
                return Unit.INSTANCE;
            }, e -> {
                failed(e);
                return Unit.INSTANCE;
            }, leagueImageId -> {
                SportCenterContract.SportOverviewTabletView view = getView();
                if (view != null && leagueImageId != null) {
                    view.loadToolbarLogo(leagueImageId);
                }
                return Unit.INSTANCE;
            }));
            timerDelegate.resetTime();
            delegate.buildEvents(eventsMap -> {
                for (Map.Entry<Long, ? extends List<SportCenterEventDisplayObject>> entry : MapsKt.toSortedMap(eventsMap).entrySet()) {
                    items.add(new SportCenterEventsVisitor(new SportCenterGroupDisplayObject(entry.getKey()),
                            new ArrayList<>(entry.getValue()), delegate.getActionFactory()));
                }
                return Unit.INSTANCE;
            }, end -> {
                timerDelegate.updateTime(end);
                return Unit.INSTANCE;
            });
            AsyncKt.uiThread(receiver, presenter -> {
                SportCenterContract.SportOverviewTabletView view = getView();
                if (view != null) {
                    view.setData(items);
                    view.showContent();
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, 1, null);
    }
}
