/*
 * Builds BCD animation arguments for the similar-items list from a view's position and size,
 * shifting the start top up by the provider's top coordinate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

public final class VodSimilarBcdAnimationConfigurator implements BcdAnimationConfigurator {

    private final BcdAnimationConfigurationProvider provider;

    public VodSimilarBcdAnimationConfigurator(@NonNull BcdAnimationConfigurationProvider provider) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.provider = provider;
    }

    @Override
    @NonNull
    public BcdAnimationArgs args(@NonNull ViewWrapper v, int left, int top) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // With top 200 and a provider top of 40, the start top is 160. Unlike the search and
        // overview configurators, the last flag here is false.
        return new BcdAnimationArgs(left, top - provider.provideTopCoordinate(), provider.provideReturnTopCoordinate(), v.getWidth(), v.getHeight(), true, false);
    }
}
