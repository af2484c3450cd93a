package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The remote control's hint pages: the page leaving fades out and shrinks a little while the next
 * one slides in over it.
 */
public class RemotePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            // off screen
            page.setAlpha(0f);
        } else if (position <= 0f) {
            // the page leaving to the left
            page.setAlpha(1f + position);
            page.setTranslationX(0f);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f + position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // the page coming in from the right
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
