package unnamed;

import android.view.View;

/**
 * An {@link View.OnAttachStateChangeListener} whose callbacks do nothing, so a listener overrides
 * only the one it needs.
 */
public abstract class SimpleOnAttachStateChangeListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
