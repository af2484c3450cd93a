/*
 * Supplies a trailer asset's stream as a no-argument Kotlin function, so that a lazy holder can
 * compute it only on first use. A null asset or a null stream yields the fallback from
 * StringResolver.getEMPTY instead.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.StringCompanionObject;

final class StreamNameResolver extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return resolveStreamName();
    }

    /**
     * Returns the trailer's stream, or an empty string when there is none.
     */
    @NotNull
    public final String resolveStreamName() {
        // A missing asset and an asset without a stream both leave streamName null, so both reach
        // the same fallback.
        String streamName = this.trailerAsset != null ? this.trailerAsset.getStream() : null;

        if (streamName == null) {
            streamName = StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
        }

        return streamName;
    }

    StreamNameResolver(VodContentVideoAssetDto trailerAsset) {
        // The argument 0 declares the lambda's arity, matching Function0.
        super(0);
        this.trailerAsset = trailerAsset;
    }

    final VodContentVideoAssetDto trailerAsset;
}
