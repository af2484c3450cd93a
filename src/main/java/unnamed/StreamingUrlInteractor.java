/*
 * Resolves a playback Uri for a Broadcast through StreamingNetworkServiceProvider and hands it
 * back asynchronously. loadUrl runs a background task that calls getStreamUrlSilently, which calls
 * getStreamURL and rethrows its checked ApiException unchecked. The task then posts either
 * onSuccess with the Uri or onError with the exception to the UI thread. getStreamURL picks both
 * the asset id and the service call from the broadcast's stream type, and the Uri.EMPTY it returns
 * for other types is turned into an error.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import android.net.Uri;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.concurrent.TimeUnit;

/**
 * This class is responsible for generating the URLs that will be used for playback.
 */
public final class StreamingUrlInteractor implements StreamingVideoViewContract.StreamingUrlInteractor {

    /**
     * Built once at class load and shared by all instances for logging.
     */
    private static final String LOG_TAG = TagLogger.makeLogTag(unnamed.StreamingUrlInteractor.class);

    private final StreamingNetworkServiceProvider serviceProvider;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);


    /**
     * Only exposes the static log tag; it holds no state.
     */
    public static final class Companion {

        public static final String getLogTag(StreamingUrlInteractor.Companion $this) {
            return $this.readLogTag();
        }

        private final String readLogTag() {
            return unnamed.StreamingUrlInteractor.getLogTag();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * A null provider fails here at construction rather than later inside the background task.
     */
    public StreamingUrlInteractor(@NotNull StreamingNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.serviceProvider = serviceProvider;
    }

    @NotNull
    private final Uri getStreamUrlSilently(@NotNull Broadcast broadcast, @NotNull String deviceNetworkId) {
        // Rethrowing through sneakyThrow lets this method call getStreamURL without declaring
        // ApiException, while the exception itself, not a wrapper, reaches loadUrl's catch block.
        try {
            return this.getStreamURL(broadcast, deviceNetworkId);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable propagates
        // as it is; the RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }

    @Override
    public void loadUrl(@NotNull final Broadcast broadcast, @NotNull final String deviceNetworkId, @NotNull final Function1<? super Uri, Unit> onSuccess, @NotNull final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        Intrinsics.checkParameterIsNotNull(deviceNetworkId, "deviceNetworkId");
        Intrinsics.checkParameterIsNotNull(onSuccess, "f");
        Intrinsics.checkParameterIsNotNull(onError, "e");
        // The block runs off the calling thread, so the network calls in getStreamURL do not block
        // the caller, and loadUrl returns at once.
        AsyncKt.doAsync$default((Object)this, null, (Function1)(new Function1() {
            @Override
            public Object invoke(Object o) {
                this.invoke((AnkoAsyncContext)o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull AnkoAsyncContext receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

                try {
                    final Uri uri = getStreamUrlSilently(broadcast, deviceNetworkId);
                    // Throwing here sends an unsupported stream type through the same logging and
                    // onError path as a failed service call.
                    if (Intrinsics.areEqual(uri, Uri.EMPTY)) {
                        throw new IllegalArgumentException("Media URL/path not set for playback!");
                    }

                    // uiThread posts the callback to the main thread, so onSuccess and onError
                    // never run on the background thread.
                    AsyncKt.uiThread(receiver, (Function1) (new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            this.invoke((unnamed.StreamingUrlInteractor) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull unnamed.StreamingUrlInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onSuccess.invoke(uri);
                        }
                    }));
                } catch (Exception ex) {
                    // The exception's string form is logged before onError is posted with the same
                    // exception.
                    TagLogger.error(StreamingUrlInteractor.Companion.getLogTag(Companion), "Exception while building the data! " + ex);
                    AsyncKt.uiThread(receiver, (Function1) (new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            this.invoke((unnamed.StreamingUrlInteractor) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull unnamed.StreamingUrlInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            onError.invoke(ex);
                        }
                    }));
                }

            }
        }), 1, (Object)null);
    }

    private final Uri getStreamURL(Broadcast broadcast, String deviceNetworkId) throws ApiException {
        final Uri result;
        int streamType = broadcast.getStreamType();
        Channel channel = broadcast.getChannel();
        String assetId = channel.getExternalId();
        // The asset id stays the channel's external id for types 1 and 3; type 6 uses the
        // recording's external id and every other type the broadcast's own external id.
        if (streamType == 6) {
            assetId = String.valueOf(broadcast.getRecording().getExternalId());
        } else if (streamType != 1 && streamType != 3) {
            assetId = String.valueOf(broadcast.getExternalId());
        }

        TagLogger.debug(LOG_TAG, "getStreamURL# Streaming type: " + streamType);
        switch (streamType) {
            case 1:
                // With replay active, the channel stream is requested from a start time: the
                // broadcast start in milliseconds converted to seconds minus the lead-in, e.g.
                // start 10,000,000 ms with lead-in 300 gives 10,000 - 300 = 9,700.
                if (channel.isReplayActive()) {
                    StreamingNetworkServiceProvider serviceProvider = this.serviceProvider;
                    Intrinsics.checkExpressionValueIsNotNull(assetId, "assetId");
                    long startTime = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(broadcast.getStart()) - TimeUtils.getLeadInTime();
                    result = Uri.parse(serviceProvider.getChannelStreamURL(assetId, startTime).getUrl());
                    Intrinsics.checkExpressionValueIsNotNull(result, "Uri.parse(serviceProvide…ils.getLeadInTime()).url)");
                } else {
                    // Without replay, the request is keyed by the device network id instead of a
                    // start time.
                    result = Uri.parse(this.serviceProvider.getChannelStreamURL(assetId, deviceNetworkId).getUrl());
                    Intrinsics.checkExpressionValueIsNotNull(result, "Uri.parse(serviceProvide…Id, deviceNetworkId).url)");
                }
                break;
            case 2:
                result = Uri.parse(this.serviceProvider.getReplayStreamURL(assetId).getUrl());
                Intrinsics.checkExpressionValueIsNotNull(result, "Uri.parse(serviceProvide…ayStreamURL(assetId).url)");
                break;
            case 3:
                // Type 3 always uses the start-time request, computed the same way as for type 1
                // with replay active.
                result = Uri.parse(this.serviceProvider.getChannelStreamURL(assetId, java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(broadcast.getStart()) - TimeUtils.getLeadInTime()).getUrl());
                Intrinsics.checkExpressionValueIsNotNull(result, "Uri.parse(serviceProvide…ils.getLeadInTime()).url)");
                break;
            case 6:
                result = Uri.parse(this.serviceProvider.getPVRStreamURL(assetId).getUrl());
                Intrinsics.checkExpressionValueIsNotNull(result, "Uri.parse(serviceProvide…VRStreamURL(assetId).url)");
                break;
            default:
                // Any other type yields Uri.EMPTY, which loadUrl reports through onError.
                result = Uri.EMPTY;
                Intrinsics.checkExpressionValueIsNotNull(result, "Uri.EMPTY");
        }

        return result;
    }

    /**
     * Static accessor the Companion reads the tag through.
     */
    public static final String getLogTag() {
        return LOG_TAG;
    }


}
