/*
 * Resolves the playback URI for an asset off the main thread and reports back on the UI thread
 * through one of two callbacks. loadUrl hands the blocking provider call to Anko's doAsync and
 * uses the subscribed flag to choose between the channel and pay-per-view endpoints. It then posts
 * either onSuccess with the parsed Uri or onError with the caught exception through uiThread. A
 * static log tag, built once for the class, labels its log lines.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;

public final class SportCenterStreamingUrlInteractor implements SportCenterStreamingVideoViewContract.StreamingUrlInteractor {
    /**
     * Source of the stream URL lookups, set once in the constructor.
     */
    private final StreamingNetworkServiceProvider provider;

    public SportCenterStreamingUrlInteractor(@NotNull StreamingNetworkServiceProvider provider) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.provider = provider;
    }

    @Override
    public void loadUrl(@NotNull String assetId, boolean subscribed, @NotNull String deviceNetworkId,
            @NotNull final Function1<? super Uri, Unit> onSuccess,
            @NotNull final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(assetId, "assetId");
        Intrinsics.checkParameterIsNotNull(deviceNetworkId, "deviceNetworkId");
        Intrinsics.checkParameterIsNotNull(onSuccess, "f");
        Intrinsics.checkParameterIsNotNull(onError, "e");

        // The network calls run inside this block on a background thread. Callers get control back
        // at once and learn the result only through the callbacks.
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<SportCenterStreamingUrlInteractor>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<SportCenterStreamingUrlInteractor> ankoAsyncContext) {
                Intrinsics.checkParameterIsNotNull(ankoAsyncContext, "$receiver");
                try {
                    TagLogger.error(logTag, "loadUrl# subscribed = " + subscribed);
                    // Subscribers get the channel stream URL, and everyone else gets the
                    // pay-per-view URL for the same asset and device network id.
                    final Uri uri = (subscribed?
                                    Uri.parse(provider.getChannelStreamURL(assetId, deviceNetworkId).getUrl()) :
                                    Uri.parse(provider.getPPVStreamURL(assetId, deviceNetworkId).getUrl()));
                    if (uri != null) {
                        AsyncKt.uiThread(ankoAsyncContext, new Function1<SportCenterStreamingUrlInteractor, Unit>() {
                            @Override
                            public Unit invoke(SportCenterStreamingUrlInteractor it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                onSuccess.invoke(uri);
                                return Unit.INSTANCE;
                            }
                        });
                    } else {
                        // A null Uri becomes an exception, so it reaches onError by the same path
                        // as a failed request.
                        throw new Exception("Null streaming url!");
                    }
                } catch (final Exception e) {
                    TagLogger.error(logTag, "Exception while building the data! " + e);
                    AsyncKt.uiThread(ankoAsyncContext, new Function1<SportCenterStreamingUrlInteractor, Unit>() {
                        @Override
                        public Unit invoke(SportCenterStreamingUrlInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onError.invoke(e);
                            return Unit.INSTANCE;
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final class Companion {
        private final String getLogTag() {
            return SportCenterStreamingUrlInteractor.logTag;
        }
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Log tag shared by all instances, built from the class in the static initializer below.
     */
    private static final String logTag;
    public static final SportCenterStreamingUrlInteractor.Companion Companion;

    static {
        logTag = TagLogger.makeTag(SportCenterStreamingUrlInteractor.class);
        Companion = new SportCenterStreamingUrlInteractor.Companion((DefaultConstructorMarker) null);
    }

}
