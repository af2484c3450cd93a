/*
 * Builds the arguments for an animation from a wrapped view and its left and top padding.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

public interface BcdAnimationConfigurator {
    @NonNull
    BcdAnimationArgs args(@NonNull ViewWrapper v,int paddingLeft,int paddingTop);
}
