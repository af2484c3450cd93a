/*
 * Presents a sport's overview screen on a phone, passing lifecycle and toolbar calls to a
 * SportCenterSportOverviewDelegate and timed refreshes to a SportCenterTimerDelegate. A reload
 * starts from the timer, from a network reconnect or from loadData. It goes through the delegate,
 * whose success callback starts two background jobs. One builds the leagues block and the other
 * builds the list of event rows. Each job does its work off the main thread and hands the result
 * to the view on the UI thread, checking each time that a view is still attached.
 */
package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.Unit;

import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SportCenterSportOverviewPhonePresenter
        extends MvpBaseStatefulPresenter<SportCenterContract.SportOverviewPhoneView, SportCenterContract.SportOverviewState>
        implements SportCenterContract.SportOverviewPhonePresenter {
    /**
     * Built once in the static block from this class, and read by the anonymous listeners through
     * Companion.getLOG_TAG().
     */
    private static final String LOG_TAG;
    public static final SportCenterSportOverviewPhonePresenter.Companion Companion = new SportCenterSportOverviewPhonePresenter.Companion();
    private final SportCenterSportOverviewDelegate delegate;
    private final SportCenterTimerDelegate timerDelegate;
    /**
     * Created before the delegate in the constructor because the delegate takes it as an argument.
     * On reconnect it asks for a reload using the normalized current time.
     */
    private final NetworkConnectionHandler.ConnectionListener connectedCallback;

    static {
        LOG_TAG = TagLogger.makeTag(SportCenterSportOverviewPhonePresenter.class);
    }

    public SportCenterSportOverviewPhonePresenter(String sport, SportCenterNetworkServiceProvider serviceProvider, PlatformResourcesProvider resourcesProvider, ContentObserverPlatformWrapper observer, SystemManagementContextProvider contextProvider, AppNavigationRouter router) {
        super();
        connectedCallback = new NetworkConnectionHandler.NoOpConnectionListener() {
            @Override
            public void onConnected() {
                TagLogger.debug(Companion.getLOG_TAG(), "onNetworkConnected#");
                // Goes through updateData, so a reconnect reloads only when the timer delegate
                // agrees that a reload is due.
                updateData(TimeUtils.normalizeTime(System.currentTimeMillis()));
            }
        };
        // The listener links delegate results back to this presenter. onSuccess starts the
        // background builds, and onFailure shows an error if a view is attached.
        delegate = new SportCenterSportOverviewDelegate(sport, connectedCallback, serviceProvider, resourcesProvider, observer, contextProvider, router, new SportCenterSportOverviewDelegate.Listener() {
            @Override
            public void onProgress() {
                SportCenterContract.SportOverviewPhoneView w1 = getView();
                if (w1 != null) {
                    // A progress event still calls showLoading with false. The flag's meaning is
                    // defined by the view.
                    w1.showLoading(false);
                }
            }

            @Override
            public void onSuccess() {
                success();
            }

            @Override
            public void onFailure(Throwable e) {
                failed(e);
            }
        });
        // Receives this presenter so the timer can call back into timeElapsedToUpdate.
        timerDelegate = new SportCenterTimerDelegate(this);
    }

    @Override
    public SportCenterSportOverviewState getState() {
        return delegate.getState();
    }

    @Override
    public void setMediator(Mediator mediator) {
        delegate.setMediator(mediator);
    }

    @Override
    public void attachView(SportCenterContract.SportOverviewPhoneView view, SportCenterContract.SportOverviewState state) {
        super.attachView(view, state);
        // Runs after the base class has stored the view, so the delegate restores state while
        // getView() already returns it.
        delegate.attachView(state);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops the timer and unregisters the delegate, so no timed or delegate reload reaches a
        // detached view.
        timerDelegate.stopUpdates();
        delegate.unregisterFromUpdates();
    }

    @Override
    public void resumeUpdates() {
        TagLogger.debug(Companion.getLOG_TAG(), "resumeUpdates#");
        timerDelegate.resumeUpdates();
    }

    @Override
    public void pauseUpdates() {
        TagLogger.debug(Companion.getLOG_TAG(), "pauseUpdates#");
        timerDelegate.pauseUpdates();
    }

    @Override
    public void registerConnectivityCallback() {
        delegate.registerConnectivityCallback();
    }

    @Override
    public void injectToolbar(Toolbar toolbar) {
        delegate.injectToolbar(toolbar);
    }

    @Override
    public void loadData() {
        // A forced reload goes straight to the delegate, without the timer check that updateData
        // applies.
        delegate.forceReload();
    }

    @Override
    public DisplayDataAdapter obtainAdapter(List<? extends SportCenterViewVisitor> data) {
        // The data is copied into a mutable list before it goes to the adapter with a new type
        // factory.
        return new DisplayDataAdapter(new SportCenterTypeFactoryImpl(), CollectionsKt.toMutableList(data));
    }

    @Override
    public void timeElapsedToUpdate(long millis) {
        updateData(millis);
    }

    @Override
    public void unregisterFromUpdates() {
        // This unregister call maps to the delegate's detachView, while detachView above calls the
        // delegate's unregisterFromUpdates.
        delegate.detachView();
    }

    private final void updateData(long millis) {
        // reload decides from the given millis whether a refresh is due. Only when it returns true
        // is the delegate told and the data forced to reload.
        if (timerDelegate.reload(millis)) {
            delegate.onReload();
            loadData();
        }
    }

    /**
     * Runs on each delegate success. It fills in leagues and rows asynchronously, and showContent
     * is called right away, before either background job has delivered.
     */
    private final void success() {
        SportCenterContract.SportOverviewPhoneView view = getView();
        if (view != null) {
            // The view is captured in a final local, so the later UI-thread callbacks write to
            // this instance even if getView() changes by then.
            final SportCenterContract.SportOverviewPhoneView sportOverviewPhoneView = view;
            buildLeagues(new Function1() {
                public Object invoke(Object p1) {
                    invoke((SportCenterLeaguesVisitor) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(SportCenterLeaguesVisitor it) {
                    sportOverviewPhoneView.setLeagues(it);
                }
            }, new Function0() {
                // When the leagues lookup reports success, success() runs again, starting both
                // background builds once more.
                public Object invoke() {
                    success();
                    return Unit.INSTANCE;
                }
            }, new Function1() {
                public Object invoke(Object p1) {
                    invoke((Throwable) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable it) {
                    failed(it);
                }
            }, new Function1() {
                public Object invoke(Object p1) {
                    invoke((String) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(String leagueImageId) {
                    sportOverviewPhoneView.showLeagueImage(leagueImageId);
                }
            });
            buildDisplayData(new Function1() {
                public Object invoke(Object p1) {
                    invoke((List) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(List<? extends SportCenterViewVisitor> it) {
                    sportOverviewPhoneView.setData((List) it);
                }
            });
            // Runs at once on the calling thread. setLeagues and setData arrive later from the
            // UI-thread callbacks.
            sportOverviewPhoneView.showContent();
        }
    }

    private final void failed(Throwable e) {
        SportCenterContract.SportOverviewPhoneView view = getView();
        if (view != null) {
            view.showError(e, false);
        }
    }

    /**
     * The four callbacks are, in order: the leagues result, a success hook, an error handler and a
     * league-image handler. getLeagues runs on a background thread and returns the leagues
     * synchronously, while the other three are handed to it.
     */
    private final void buildLeagues(final Function1 code, final Function0 success, final Function1 failed, final Function1 showLeagueImage) {
        AsyncKt.doAsync$default(this, null, new Function1() {
            public Object invoke(Object p1) {
                invoke((AnkoAsyncContext) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(AnkoAsyncContext asyncContext) {
                // Runs off the main thread. The first callback is given to getLeagues for progress
                // and shows loading with false if a view is attached.
                final SportCenterLeaguesVisitor leagues = delegate.getLeagues(new Function0() {
                    public Object invoke() {
                        SportCenterContract.SportOverviewPhoneView view = getView();
                        if (view != null) {
                            view.showLoading(false);
                        }
                        return Unit.INSTANCE;
                    }
                }, new Function0() {
                    public Object invoke() {
                        success.invoke();
                        return Unit.INSTANCE;
                    }
                }, new Function1() {
                    public Object invoke(Object p1) {
                        invoke((Throwable) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Throwable it) {
                        failed.invoke(it);
                    }
                }, new Function1() {
                    public Object invoke(Object p1) {
                        invoke((String) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String leagueImageId) {
                        showLeagueImage.invoke(leagueImageId);
                    }
                });
                // Anko's uiThread runs the block on the main thread only while the weakly held
                // presenter still exists. Otherwise the leagues are dropped.
                AsyncKt.uiThread(asyncContext, new Function1() {
                    public Object invoke(Object p1) {
                        invoke((SportCenterSportOverviewPhonePresenter) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SportCenterSportOverviewPhonePresenter it) {
                        code.invoke(leagues);
                    }
                });
            }
        }, 1, null);
    }

    /**
     * Flattens the delegate's day-grouped events into one list of header, event and divider
     * visitors, and passes it to code on the main thread.
     */
    private final void buildDisplayData(final Function1 code) {
        AsyncKt.doAsync$default(this, null, new Function1() {
            public Object invoke(Object p1) {
                invoke((AnkoAsyncContext) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(AnkoAsyncContext asyncContext) {
                // The list is filled only on the background thread and is read on the UI thread
                // after buildEvents has returned.
                final List items = new ArrayList();
                // The timer state is reset before buildEvents, whose second callback passes times
                // to updateTime during this build.
                timerDelegate.resetTime();
                delegate.buildEvents(new Function1() {
                    public Object invoke(Object p1) {
                        invoke((Map) p1);
                        return Unit.INSTANCE;
                    }

                    // One header per day (sorted by key), followed by that day's events separated by dividers.
                    public final void invoke(Map<Long, ? extends List<SportCenterEventDisplayObject>> eventsMap) {
                        // toSortedMap orders the Long day keys in ascending order, so headers
                        // appear in time order whatever order the delegate's map uses.
                        Iterator iterator = ((Map) MapsKt.toSortedMap(eventsMap)).entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            items.add(new SportCenterGroupVisitor(new SportCenterGroupDisplayObject((Long) entry.getKey())));
                            // Dividers go only between events of the same day, never after the
                            // last one. With three events the rows are: header, e1, divider, e2,
                            // divider, e3. One event gives header, e1, and an empty list gives the
                            // header alone.
                            int count = ((List) entry.getValue()).size();
                            int i = 0;
                            Iterator eventIterator = ((List) entry.getValue()).iterator();
                            while (eventIterator.hasNext()) {
                                SportCenterEventDisplayObject it = (SportCenterEventDisplayObject) eventIterator.next();
                                // Each event row shares the delegate's action factory.
                                items.add(new SportCenterEventVisitor(it, delegate.getActionFactory()));
                                if (i < count - 1) {
                                    items.add(new SportCenterDividerVisitor());
                                }
                                i++;
                            }
                        }
                    }
                }, new Function1() {
                    public Object invoke(Object p1) {
                        invoke(((Number) p1).longValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(long it) {
                        // Each time value reported by the delegate is forwarded to the timer
                        // delegate, which keeps it for later reload decisions.
                        timerDelegate.updateTime(it);
                    }
                });
                AsyncKt.uiThread(asyncContext, new Function1() {
                    public Object invoke(Object p1) {
                        invoke((SportCenterSportOverviewPhonePresenter) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SportCenterSportOverviewPhonePresenter it) {
                        // Hands over the whole list in one step, so the view never sees a partly
                        // built list.
                        code.invoke(items);
                    }
                });
            }
        }, 1, null);
    }

    /**
     * Holds the private getLOG_TAG accessor used by the anonymous listeners. Its constructor is
     * private, so the static Companion field is its only instance.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        private final String getLOG_TAG() {
            return SportCenterSportOverviewPhonePresenter.LOG_TAG;
        }
    }
}
