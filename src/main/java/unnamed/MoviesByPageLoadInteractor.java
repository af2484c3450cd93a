/*
 * Loads one page of movies for a store selection off the main thread and delivers the result on
 * the UI thread. Each request asks the current load strategy for raw items by limit and offset and
 * converts them to domain contents tagged with the store id. It then calls f with the list, or e
 * with the exception. The strategy can be swapped with changeStrategy. A request reads the
 * strategy only when its background task runs, so a swap made before then also affects a request
 * already queued.
 */
package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

public final class MoviesByPageLoadInteractor implements VodContentListContract.ContentLoaderInteractor {
    public static final Companion Companion = new Companion(null);

    private VodListMoviesByPageLoadStrategy moviesLoadStrategy;
    private final VodContentNetworkMapper contentNetworkMapper= new VodContentNetworkMapper(null,1,null);

    public MoviesByPageLoadInteractor(@NonNull VodListMoviesByPageLoadStrategy moviesLoadStrategy) {
        Intrinsics.checkParameterIsNotNull(moviesLoadStrategy,"moviesLoadStrategy");
        this.moviesLoadStrategy = moviesLoadStrategy;

    }

    @Override
    public void requestContentBySelectionByPage(final long storeId, @NonNull final String storeExternalId,@NonNull final String selectionId,final int limit,final int offset,@NonNull final Function1<? super List<VoVodMiniContent>, Unit> f,@NonNull final Function1<? super Throwable, Unit> e) {
        Intrinsics.checkParameterIsNotNull(storeExternalId,"storeExternalId");
        Intrinsics.checkParameterIsNotNull(selectionId,"selectionId");
        Intrinsics.checkParameterIsNotNull(f,"f");
        Intrinsics.checkParameterIsNotNull(e,"e");
        // The first function handles exceptions that escape the background block; it logs them and
        // passes them to e directly, without posting to the UI thread.
        AsyncKt.doAsync((Object)this, (Function1)(new Function1() {
            public Object invoke(Object throwable) {
                this.onError((Throwable)throwable);
                return Unit.INSTANCE;
            }

            public final void onError(@NonNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                TagLogger.error(Companion.readLogTag(), "Exception happened during execution of movies from IB! " + it);
                e.invoke(it);
            }
        }), (Function1)(new Function1() {
            public Object invoke(Object receiver) {
                this.run((AnkoAsyncContext<MoviesByPageLoadInteractor>)receiver);
                return Unit.INSTANCE;
            }

            public final void run(@NonNull AnkoAsyncContext<MoviesByPageLoadInteractor> context) {
                Intrinsics.checkParameterIsNotNull(context, "$receiver");
                List<VoVodMiniContent> miniContent;
                try {


                    // Both the fetch and the mapping are inside the try, so a failure in either is
                    // reported to e on the UI thread instead of reaching the handler above.
                    List vodMiniContentList = moviesLoadStrategy.getMovies(limit,offset,storeExternalId,selectionId);
                    miniContent = contentNetworkMapper.convertToDomain(vodMiniContentList,storeId);
                } catch (final Exception exception) {
                    AsyncKt.uiThread(context, (Function1)(new Function1() {
                        public Object invoke(Object interactor) {
                            onFailure((MoviesByPageLoadInteractor) interactor);
                            return Unit.INSTANCE;
                        }

                        public final void onFailure(@NonNull MoviesByPageLoadInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            e.invoke(exception);
                        }
                    }));
                    // Returns so that a failed request never also calls f.
                    return;
                }

                // miniContent is assigned on every path that reaches here, because the catch
                // branch returns.
                AsyncKt.uiThread(context, (Function1)(new Function1() {
                    public Object invoke(Object interactor) {
                        onSuccess((MoviesByPageLoadInteractor) interactor);
                        return Unit.INSTANCE;
                    }

                    public final void onSuccess(@NonNull MoviesByPageLoadInteractor it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        f.invoke(miniContent);
                    }
                }));
            }
        }));
    }

    @Override
    public void changeStrategy(@NonNull VodListMoviesByPageLoadStrategy newStrategy) {
        // Replaces the strategy used by later requests, and by any request whose background task
        // has not read it yet.
        Intrinsics.checkParameterIsNotNull(newStrategy,"newStrategy");
        this.moviesLoadStrategy = newStrategy;
    }



    /**
     * Holds only the access path to the log tag; the marker constructor exists solely to delegate
     * to the private one.
     */
    public static final class Companion {
        private final String readLogTag() {
            return LOG_TAG;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The tag is made from VodMoviesLoadStrategy, not from this class, so log lines appear under
     * that class's tag.
     */
    private static final String LOG_TAG = TagLogger.makeTag(VodMoviesLoadStrategy.class);
}
