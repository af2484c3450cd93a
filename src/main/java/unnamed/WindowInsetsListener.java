package unnamed;

import android.view.View;

/**
 * Told the system window insets a view receives; returns the insets to pass on.
 */
public interface WindowInsetsListener {

    SystemWindowInsets onApplyWindowInsets(View v, SystemWindowInsets insets);
}
