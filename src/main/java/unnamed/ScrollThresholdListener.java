/*
 * Touch listener with a settable threshold that receives a progress listener as its result.
 */
package unnamed;

import android.view.View;

public interface ScrollThresholdListener extends View.OnTouchListener, ResultCallback<ProgressListener> {
    void setThreshold(int threshold);
}
