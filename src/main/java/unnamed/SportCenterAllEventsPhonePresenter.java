package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.anko.AsyncKt;

/**
 * Presenter of the phone All events tab: the sports row, then one row per day with that day's
 * events. The events' time state is refreshed each minute; when an event ends, or on reconnect
 * after one ended, the events are loaded again.
 */
public final class SportCenterAllEventsPhonePresenter
        extends MvpBaseStatefulPresenter<SportCenterContract.AllEventsPhoneView, SportCenterContract.AllEventsState>
        implements SportCenterContract.AllEventsPhonePresenter {
    public static final Companion companion = new Companion();
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterAllEventsPhonePresenter.class);

    private final SportCenterAllEventsDelegate delegate;
    private final SportCenterTimerDelegate timerDelegate;

    public static final class Companion {
        private Companion() {
        }
    }

    public SportCenterAllEventsPhonePresenter(@NonNull ContentObserverPlatformWrapper observer, @NonNull SportCenterNetworkServiceProvider serviceProvider,
                                              @NonNull SystemManagementContextProvider contextProvider, @NonNull AppNavigationRouter router) {
        NetworkConnectionHandler.ConnectionListener connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                TagLogger.debug(LOG_TAG, "onNetworkConnected#");
                updateData(TimeUtils.normalizeTime(System.currentTimeMillis()));
            }
        };
        this.delegate = new SportCenterAllEventsDelegate(serviceProvider, observer, contextProvider, router, connectedCallback,
                new SportCenterAllEventsDelegate.SportCenterAllEventsDelegateCallback() {
                    @Override
                    public void onProgress() {
                        SportCenterContract.AllEventsPhoneView view = getView();
                        if (view != null) {
                            view.showLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        SportCenterContract.AllEventsPhoneView view = getView();
                        if (view != null) {
                            view.showError(e, false);
                        }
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
    public SportCenterContract.AllEventsState getState() {
        return delegate.getState();
    }

    @Override
    public void attachView(@NonNull SportCenterContract.AllEventsPhoneView view, @Nullable SportCenterContract.AllEventsState state) {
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
        }
    }

    private void success() {
        AsyncKt.doAsync$default(this, null, receiver -> {
            final List<SportCenterViewVisitor> items = new ArrayList<>();
            items.add(delegate.getSports());
            timerDelegate.resetTime();
            delegate.buildEvents(eventsMap -> {
                for (Map.Entry<Long, ? extends List<SportCenterEventDisplayObject>> entry : MapsKt.toSortedMap(eventsMap).entrySet()) {
                    items.add(new SportCenterEventsVisitor(new SportCenterGroupDisplayObject(entry.getKey()),
                            new ArrayList<>(entry.getValue()), delegate.getEventCommands()));
                }
                return Unit.INSTANCE;
            }, end -> {
                timerDelegate.updateTime(end);
                return Unit.INSTANCE;
            });
            AsyncKt.uiThread(receiver, presenter -> {
                SportCenterContract.AllEventsPhoneView view = getView();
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
