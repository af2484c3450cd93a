/*
 * Receives item selection and centering requests from TimeLineScrollDelegate.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.view.View;

public interface TimeLineScrollDelegateCallback {
    void selectItem(@NonNull View view, int position);

    void scrollToCenter(int position);
}
