/*
 * Presents the tablet list of the user's events. A SportCenterMyEventsDelegate fetches the data
 * and reports progress, success or failure through a callback. On success the events are grouped
 * by key off the main thread and then pushed to the view. A SportCenterTimerDelegate decides when
 * elapsed time calls for a reload, and a network reconnect feeds the current time through the same
 * check. The presenter watches the wish-list URI from construction on and reloads on each change;
 * unregisterFromUpdates removes that observer along with the delegate's registrations, while
 * detachView stops the timer and unregisters only the delegate.
 */
package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.Unit;

import android.net.Uri;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SportCenterMyEventsTabletPresenter extends MvpBaseStatefulPresenter<SportCenterContract.MyEventsTabletView, SportCenterContract.MyEventsState> implements SportCenterContract.MyEventsTabletPresenter {
    public static final SportCenterMyEventsTabletPresenter.Companion companion = new SportCenterMyEventsTabletPresenter.Companion();
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterMyEventsTabletPresenter.class);
    private final ContentObserverPlatformWrapper observer;
    private final NetworkConnectionHandler.NoOpConnectionListener connectedCallback;
    private final SportCenterMyEventsDelegate delegate;
    private final SportCenterTimerDelegate timerDelegate;

    @Override
    public void setMediator(Mediator mediator) {
        this.delegate.setMediator(mediator);
    }

    /**
     * Saved state comes from the delegate, and attachView later hands that state back to the
     * delegate's restoreState.
     */
    public SportCenterMyEventsState getState() {
        return this.delegate.getState();
    }

    public void attachView(SportCenterContract.MyEventsTabletView view, SportCenterContract.MyEventsState state) {
        super.attachView(view, state);
        // The delegate owns the screen state, so the state passed in is restored into it after the
        // base class has attached the view.
        this.delegate.restoreState(state);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.timerDelegate.stopUpdates();
        this.delegate.unregisterFromUpdates();
    }

    @Override
    public void resumeUpdates() {
        TagLogger.debug(companion.getLOG_TAG(), "resumeUpdates#");
        this.timerDelegate.resumeUpdates();
    }

    @Override
    public void pauseUpdates() {
        TagLogger.debug(companion.getLOG_TAG(), "pauseUpdates#");
        this.timerDelegate.pauseUpdates();
    }

    @Override
    public void registerConnectivityCallback() {
        this.delegate.registerConnectivityCallback();
    }

    @Override
    public void loadData(boolean force) {
        // Each call goes to the delegate's forceReload, whatever the value of force.
        this.delegate.forceReload();
    }

    public SportCenterAdapter obtainAdapter(List<? extends SportCenterViewVisitor> data) {
        // toMutableList copies the items, so the adapter gets its own list, and later changes to
        // data do not reach it.
        return new SportCenterAdapter(new SportCenterTypeFactoryImpl(), CollectionsKt.toMutableList(data));
    }

    @Override
    public void timeElapsedToUpdate(long millis) {
        // Whether this elapsed time leads to a reload is decided in updateData by the timer
        // delegate.
        this.updateData(millis);
    }

    @Override
    public void unregisterFromUpdates() {
        this.delegate.unregisterFromUpdates();
        ContentObserverPlatformWrapper observer = this.observer;
        Uri wishListUri = AppConstants.WISHLIST_URI;
        // This uses the same URI and the same listener instance as the constructor, so it removes
        // the registration made there.
        observer.unregisterObserver(wishListUri, this);
    }

    @Override
    public void update(Observer o, Object arg) {
        // A wish-list change reloads the events.
        this.delegate.loadData();
    }

    // Reloads only when the timer reports that an update is due.
    private final void updateData(long millis) {
        if (this.timerDelegate.reload(millis)) {
            // The delegate is detached before the reload starts. The reload then runs through
            // loadData, which calls forceReload.
            this.delegate.detachView();
            // loadData() with its default argument
            SportCenterContract.MyEventsPresenter.DefaultImpls.loadData$default(this, false, 1, null);
        }

    }

    private final void success() {
        // The view is read once, when loading succeeds. If no view is attached, nothing is built;
        // otherwise this captured view receives the items once the background work finishes.
        SportCenterContract.MyEventsTabletView view = this.getView();
        if (view != null) {
            this.buildDisplayData(new Function1<List<? extends SportCenterViewVisitor>, Unit>() {
                @Override
                public Unit invoke(List<? extends SportCenterViewVisitor> items) {
                    view.setData((List) items);
                    view.showContent();
                    return Unit.INSTANCE;
                }
            });
        }

    }

    private final void failed(Throwable e) {
        SportCenterContract.MyEventsTabletView view = this.getView();
        // A failure that arrives while no view is attached is dropped.
        if (view != null) {
            view.showError(e, false);
        }

    }

    // Groups the events by day in the background, then hands the result to code on the UI thread.
    private final void buildDisplayData(final Function1 code) {
        AsyncKt.doAsync$default(this, null, new Function1() {
            @Override
            public Object invoke(Object o) {
                this.run((AnkoAsyncContext) o);
                return Unit.INSTANCE;
            }

            public final void run(final AnkoAsyncContext<SportCenterMyEventsTabletPresenter> $receiver) {
                // The map callback below fills this list, and it is then handed to code as the
                // list of groups.
                final List events = new ArrayList();
                // The time is reset before building, so the timer holds only the time that this
                // build reports through the second callback.
                timerDelegate.resetTime();
                delegate.buildEvents(new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        this.accept((Map) o);
                        return Unit.INSTANCE;
                    }

                    public final void accept(Map<Long, ? extends List<SportCenterEventDisplayObject>> eventsMap) {
                        AnkoAsyncContext asyncContext = $receiver;
                        // toSortedMap orders the entries by ascending Long key. With keys 200 and
                        // 100, the group for 100 is added first. Each entry becomes one header
                        // object paired with its events and the delegate's action factory.
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) MapsKt.toSortedMap(eventsMap)).entrySet()) {
                            List list = events;
                            Object key = entry.getKey();
                            long longValue = ((Number) key).longValue();
                            SportCenterGroupDisplayObject eventDate = new SportCenterGroupDisplayObject(longValue);
                            Object value = entry.getValue();
                            List eventList = (List) value;
                            SportCenterActionFactory actionFactory = delegate.getActionFactory();
                            list.add(new SportCenterEventsVisitor(eventDate, eventList, actionFactory));
                        }

                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        this.accept(((Number) o).longValue());
                        return Unit.INSTANCE;
                    }

                    public final void accept(long it) {
                        // Stores the time reported by buildEvents in the timer delegate.
                        timerDelegate.updateTime(it);
                    }
                });
                // Anko runs this block on the main thread. It skips the block if the presenter,
                // which the async context holds weakly, has already been collected.
                AsyncKt.uiThread($receiver, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        this.accept((SportCenterMyEventsTabletPresenter) o);
                        return Unit.INSTANCE;
                    }

                    public final void accept(SportCenterMyEventsTabletPresenter it) {
                        code.invoke(events);
                    }
                });
            }
        }, 1, null);
    }

    public SportCenterMyEventsTabletPresenter(ContentObserverPlatformWrapper observer, SportCenterNetworkServiceProvider serviceProvider, SystemManagementContextProvider contextProvider, AppNavigationRouter router) {
        super();
        this.observer = observer;
        this.connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                TagLogger.debug(companion.getLOG_TAG(), "onNetworkConnected#");
                // A reconnect goes through the same timer check as elapsed time, using the
                // normalized current time, so it reloads only when the timer agrees.
                SportCenterMyEventsTabletPresenter.this.updateData(TimeUtils.normalizeTime(System.currentTimeMillis()));
            }
        };
        Uri wishListUri = AppConstants.WISHLIST_URI;
        // The observer is registered at construction, before any view is attached, so wish-list
        // changes trigger update from then on until unregisterFromUpdates runs.
        this.observer.registerObserver(wishListUri, this);
        // Progress shows the loading state, success builds and shows the list, and failure shows
        // the error. Each of these reaches the view only while a view is attached.
        this.delegate = new SportCenterMyEventsDelegate(serviceProvider, this.observer, contextProvider, router, (NetworkConnectionHandler.ConnectionListener) this.connectedCallback, new SportCenterMyEventsDelegate.Callback() {
            @Override
            public void onProgress() {
                SportCenterContract.MyEventsTabletView view = SportCenterMyEventsTabletPresenter.this.getView();
                if (view != null) {
                    view.showLoading(false);
                }

            }

            @Override
            public void onSuccess() {
                SportCenterMyEventsTabletPresenter.this.success();
            }

            @Override
            public void onFailure(Throwable e) {
                SportCenterMyEventsTabletPresenter.this.failed(e);
            }
        });
        this.timerDelegate = new SportCenterTimerDelegate(this);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Lets the anonymous listeners reach the private LOG_TAG through the shared companion
         * instance.
         */
        private final String getLOG_TAG() {
            return LOG_TAG;
        }
    }
}
