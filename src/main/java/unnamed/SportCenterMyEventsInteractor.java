/*
 * Loads the events returned by the service provider's getMyEvents on a background thread and turns
 * each network EventDto into a VoSportCenterEvent. It then hands the resulting list to the
 * caller's callbacks on the UI thread. requestEvents starts an Anko background task that walks the
 * events in order, maps each one with the shared mapper, logs the finished list and posts
 * onSuccess through uiThread. Any Exception from fetching or mapping is logged and passed to
 * onError, also on the UI thread. In Anko, delivery through the AnkoAsyncContext happens only
 * while the interactor is still reachable.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class SportCenterMyEventsInteractor implements SportCenterContract.MyEventsInteractor {
    private final SportCenterNetworkServiceProvider serviceProvider;
    /**
     * One mapper is created with the interactor and reused by every request.
     */
    private final SportCenterEventNetworkMapper mapper;

    public SportCenterMyEventsInteractor(@NotNull SportCenterNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
        this.mapper = new SportCenterEventNetworkMapper();
    }


    @Override
    public void requestEvents(@NotNull Function1<? super List<VoSportCenterEvent>, Unit> onSuccess,
                              @NotNull Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onSuccess, "f");
        Intrinsics.checkParameterIsNotNull(onError, "e");
        AsyncKt.doAsync$default(this, null, new Function1() {
            public Object invoke(Object context) {
                this.runInBackground((AnkoAsyncContext<SportCenterMyEventsInteractor>) context);
                return Unit.INSTANCE;
            }

            public final void runInBackground(@NotNull AnkoAsyncContext<SportCenterMyEventsInteractor> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                try {
                    // The list keeps the order in which getMyEvents yields the events. An empty
                    // source gives an empty list, which still goes to onSuccess, not onError.
                    final List<VoSportCenterEvent> resultList = new ArrayList<>();
                    // If fetching or mapping any single item throws, the whole request is
                    // abandoned: no partial list is delivered, only onError with that exception.
                    for (EventDto event: serviceProvider.getMyEvents()) {
                        resultList.add(mapper.map(event));
                    }

                    // Logs the whole mapped list through its toString before it is handed to the
                    // UI thread.
                    TagLogger.error(companion.getLogTag(), "requestEvents# " + resultList);

                    AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                        public Object invoke(Object interactor) {
                            this.onResult((SportCenterMyEventsInteractor) interactor);
                            return Unit.INSTANCE;
                        }

                        public final void onResult(@NotNull SportCenterMyEventsInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onSuccess.invoke(resultList);
                        }
                    }));
                } catch (Exception e) {
                    // The caught exception is captured by the UI-thread callback below, so onError
                    // receives exactly the exception logged here.
                    TagLogger.error(companion.getLogTag(), "Error while loading my events, " + e);
                    AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                        public Object invoke(Object interactor) {
                            this.onFailure((SportCenterMyEventsInteractor) interactor);
                            return Unit.INSTANCE;
                        }

                        public final void onFailure(@NotNull SportCenterMyEventsInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onError.invoke(e);
                        }
                    }));
                }
            }
        }, 1, null);
    }

    /**
     * Holds access to the class-wide log tag. getLogTag is private, but the task classes nested
     * inside this class can still call it.
     */
    public static final class Companion {
        private final String getLogTag() {
            return SportCenterMyEventsInteractor.logTag;
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
    /**
     * Static fields initialise in the order they are written, so the tag is ready before companion
     * is created, and each log call reads it through companion.
     */
    private static final String logTag = TagLogger.makeTag(SportCenterMyEventsInteractor.class);
    public static final SportCenterMyEventsInteractor.Companion companion = new SportCenterMyEventsInteractor.Companion(null);
}
