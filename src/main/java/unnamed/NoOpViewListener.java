package unnamed;

import android.view.View;

/**
 * Listener that ignores the attached view.
 */
public class NoOpViewListener implements ViewAttachable {

    /**
     * Does nothing with the view, so it is never stored or changed.
     */
    @Override
    public void attachView(View controlsView) {

    }
}
