package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

/**
 * Animation arguments for a card tapped in the home screen's VOD widget: the card's own place and
 * size, with no list offset to take off.
 */
public final class VodActionProviderImpl implements BcdAnimationConfigurator {
    @NonNull
    @Override
    public BcdAnimationArgs args(@NonNull ViewWrapper v, int paddingLeft, int paddingTop) {
        return new BcdAnimationArgs(paddingLeft, paddingTop, paddingTop, v.getWidth(), v.getHeight(), true, true);
    }
}
