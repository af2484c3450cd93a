package unnamed;

import android.view.View;

/**
 * Delivers the window insets of a view to a listener, where the platform reports them.
 */
public interface LayoutInsetsHelper {

    void setupForWindowInsets(View view, WindowInsetsListener listener);
}
