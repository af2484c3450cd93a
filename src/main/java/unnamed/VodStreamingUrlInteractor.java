package unnamed;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.concurrent.Callable;

public final class VodStreamingUrlInteractor implements VodStreamingVideoViewContract.StreamingUrlInteractor {

    /**
     * ErrorLogger uses this tag, so its errors appear under this class.
     */
    static final String LOG_TAG = TagLogger.makeTag(VodStreamingUrlInteractor.class);

    private final StreamingNetworkServiceProvider networkServiceProvider;

    public VodStreamingUrlInteractor(StreamingNetworkServiceProvider networkServiceProvider) {
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public egp<String> loadUrl(String assetId, String deviceNetworkId) {

        // StreamUrlMapper runs before UriNormalizer, so a null url fails with the asset id before
        // Uri.parse sees it.
        return egp.c((Callable<StreamResponse>) () -> networkServiceProvider.getVodStream(assetId, deviceNetworkId))
                .o(new StreamUrlMapper(assetId))
                .o(UriNormalizer.INSTANCE)
                .k(StringExtensions.empty(StringCompanionObject.INSTANCE))
                .f(new ErrorLogger(assetId));
    }
}
