/*
 * Listens to app bar scrolling and shows a shadow under the toolbar only when the bar is fully
 * collapsed. Each offset change works out a target elevation, either the toolbar height or zero,
 * and setToolbarElevation turns that into the shadow's visibility and top offset on the
 * DrawShadowFrameLayout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import com.alrimex.core.widget.view.DrawShadowFrameLayout;

public final class UserManagerToolbarElevationOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    @NonNull private final DrawShadowFrameLayout mShadowFrame;
    @NonNull private final Toolbar mToolbar;

    public UserManagerToolbarElevationOffsetListener(@NonNull DrawShadowFrameLayout mShadowFrame,
                                                     @NonNull Toolbar mToolbar) {
        Intrinsics.checkParameterIsNotNull(mShadowFrame, "mShadowFrame");
        Intrinsics.checkParameterIsNotNull(mToolbar, "mToolbar");
        this.mShadowFrame = mShadowFrame;
        this.mToolbar = mToolbar;
    }

    @NonNull
    public final DrawShadowFrameLayout getMShadowFrame() {
        return mShadowFrame;
    }

    @NonNull
    public final Toolbar getMToolbar() {
        return mToolbar;
    }

    /**
     * TargetApi only silences lint for this method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onOffsetChanged(@NonNull AppBarLayout appBarLayout, int newOffset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        // The offset is zero or negative while collapsing, so its absolute value is how far the
        // bar has scrolled.
        int visibleOffset = Math.abs(newOffset);
        if (visibleOffset >= appBarLayout.getTotalScrollRange() - mToolbar.getHeight()) {
            // The toolbar gets its elevation only once the app bar is fully collapsed.
            float reverseVisibleOffset = 1 - (float) (appBarLayout.getTotalScrollRange() - visibleOffset)
                    / mToolbar.getHeight();
            int elevation;
            if (reverseVisibleOffset >= 1) {
                elevation = mToolbar.getHeight();
            } else {
                elevation = 0;
            }
            setToolbarElevation(elevation);
        } else {
            setToolbarElevation(0);
        }
    }

    private final void setToolbarElevation(int targetElevation) {
        // The shadow is shown only for a positive elevation.
        ViewUtils.setShadowVisible(mShadowFrame, targetElevation > 0, false);
        // The top offset equals the elevation, so it is 0 whenever the shadow is hidden.
        ViewUtils.setShadowTopOffset(mShadowFrame, targetElevation);
    }
}
