/*
 * Loads a vod asset's streaming url as a lazy Observable: the request runs on subscription, a null
 * url becomes an error, the url is reparsed, and failures are logged.
 */
package unnamed;

import io.reactivex.Observable;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.concurrent.Callable;

public final class VodStreamingUrlInteractor implements VodStreamingVideoViewContract.StreamingUrlInteractor {

    /**
     * Package-visible so that ErrorLogger logs under this same tag.
     */
    static final String LOG_TAG = TagLogger.makeTag(VodStreamingUrlInteractor.class);

    private final StreamingNetworkServiceProvider networkServiceProvider;

    public VodStreamingUrlInteractor(StreamingNetworkServiceProvider networkServiceProvider) {
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public Observable<String> loadUrl(String assetId, String deviceNetworkId) {

        // doOnError only logs, so the error still reaches subscribers.
        return Observable.fromCallable((Callable<StreamResponse>) () -> networkServiceProvider.getVODStreamURL(assetId, deviceNetworkId))
                .map(new StreamUrlMapper(assetId))
                .map(UriNormalizer.INSTANCE)
                .defaultIfEmpty(StringExtensions.empty(StringCompanionObject.INSTANCE))
                .doOnError(new ErrorLogger(assetId));
    }
}
