/*
 * Builds animation arguments whose start top is the padding top shifted up by the provider's top
 * coordinate, unless a dispatched callback has already zeroed that shift.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.support.annotation.NonNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

public final class VodBaseBcdAnimationConfigurator implements BcdAnimationConfigurator {

    @Override
    @NonNull
    public BcdAnimationArgs args(@NonNull ViewWrapper v, int paddingLeft,int paddingTop) {
        BcdAnimationArgs args;
        Intrinsics.checkParameterIsNotNull(v, "v");
        final BcdAnimationConfigurationProvider provider = this.provider;
        // IntRef lets the anonymous callback assign the captured offset.
        final Ref.IntRef topOffset = new Ref.IntRef();
        topOffset.element = provider.provideTopCoordinate();
        // The offset is read right after execute returns, so it is zero only if execute ran the
        // callback before returning. With paddingTop 100 and a top coordinate of 30, the start top
        // is 70, or 100 once reset.
        FragmentDispatcher.execute((Function0) (new Function0() {
            public Object invoke() {
                this.resetOffset();
                return Unit.INSTANCE;
            }

            public final void resetOffset() {
                topOffset.element = 0;
            }
        }));
        int returnTopCoordinate = provider.provideReturnTopCoordinate();
        args = new BcdAnimationArgs(paddingLeft, paddingTop - topOffset.element, returnTopCoordinate, v.getWidth(), v.getHeight(), true, true);

        return args;
    }

    private final BcdAnimationConfigurationProvider provider;

    public VodBaseBcdAnimationConfigurator(@NonNull BcdAnimationConfigurationProvider provider) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.provider = provider;
    }

}
