package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * From Lollipop on, views get their insets through View.OnApplyWindowInsetsListener. The listener
 * sees the system window insets; the insets are not consumed.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LayoutInsetsHelperLollipop implements LayoutInsetsHelper {

    @Override
    public void setupForWindowInsets(View view, final WindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                listener.onApplyWindowInsets(v, new SystemWindowInsets(
                        insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
                return insets;
            }
        });
    }
}
