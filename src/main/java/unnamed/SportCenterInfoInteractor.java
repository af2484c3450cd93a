/*
 * Fetches sport-center info off the UI thread and reports the outcome to the caller's callbacks on
 * the UI thread. requestSportCenterInfo starts an Anko background task. That task builds a new
 * SportCenterInfoDataProvider from the stored service provider and asks it for the info. A
 * non-null result goes to onSuccess, while a null result or any Exception ends in a single onError
 * call. Both callbacks go through uiThread on the AnkoAsyncContext, which in Anko runs them only
 * while the interactor is still reachable through its weak reference.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;

public final class SportCenterInfoInteractor implements SportCenterContract.InfoInteractor {
    /**
     * Set once in the constructor and only read afterwards, by every request.
     */
    private final SportCenterNetworkServiceProvider serviceProvider;

    public SportCenterInfoInteractor(@NotNull SportCenterNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void requestSportCenterInfo(@NotNull Function1<? super VoSportCenterInfo, Unit> onSuccess,
                                       @NotNull Function0<Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onSuccess, "f");
        Intrinsics.checkParameterIsNotNull(onError, "e");
        // The task is queued on Anko's background executor and this method returns at once, so
        // neither callback has run yet when the caller regains control.
        AsyncKt.doAsync$default(this, null, new Function1() {
            public Object invoke(Object context) {
                this.runInBackground((AnkoAsyncContext<SportCenterInfoInteractor>) context);
                return Unit.INSTANCE;
            }

            public final void runInBackground(@NotNull AnkoAsyncContext<SportCenterInfoInteractor> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                try {

                    // Each request gets its own data provider, and this call blocks the background
                    // thread until the info arrives or an exception is thrown.
                    VoSportCenterInfo info = (new SportCenterInfoDataProvider(SportCenterInfoInteractor.this.serviceProvider)).requestSportCenterInfo();
                    // A null result is turned into an exception so that it takes the same onError
                    // path as a failed request instead of reaching onSuccess.
                    if (info == null) {
                        throw new IllegalArgumentException("Sport center info is null!!");
                    }

                    AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                        public Object invoke(Object interactor) {
                            this.onResult((SportCenterInfoInteractor) interactor);
                            return Unit.INSTANCE;
                        }

                        public final void onResult(@NotNull SportCenterInfoInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onSuccess.invoke(info);
                        }
                    }));
                } catch (Exception e) {
                    // onError takes no argument, so the caught exception goes no further and
                    // callers learn only that the request failed.
                    AsyncKt.uiThread($receiver, (Function1) (new Function1() {
                        public Object invoke(Object interactor) {
                            this.onFailure((SportCenterInfoInteractor) interactor);
                            return Unit.INSTANCE;
                        }

                        public final void onFailure(@NotNull SportCenterInfoInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onError.invoke();
                        }
                    }));
                }

            }
        }, 1, null);
    }

    public static final class Companion {
        private final String getLogTag() {
            return SportCenterInfoInteractor.logTag;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Computed once from the class by TagLogger when the class is initialised.
     */
    private static final String logTag = TagLogger.makeTag(SportCenterInfoInteractor.class);
    public static final SportCenterInfoInteractor.Companion companion = new SportCenterInfoInteractor.Companion(null);
}
