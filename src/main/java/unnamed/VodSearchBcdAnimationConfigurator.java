/*
 * Builds BCD animation arguments for the search screen from a view's position and size, shifting
 * the start top up by the provider's top coordinate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

public final class VodSearchBcdAnimationConfigurator implements BcdAnimationConfigurator {

    private final BcdAnimationConfigurationProvider provider;

    public VodSearchBcdAnimationConfigurator(@NonNull BcdAnimationConfigurationProvider provider) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.provider = provider;
    }

    @Override
    @NonNull
    public BcdAnimationArgs args(@NonNull ViewWrapper v, int left, int top) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // With top 200 and a provider top of 40, the start top is 160. The return top, width and
        // height pass through, and both flags are true.
        return new BcdAnimationArgs(left, top - provider.provideTopCoordinate(), provider.provideReturnTopCoordinate(), v.getWidth(), v.getHeight(), true, true);
    }
}
