/*
 * Single-method contract for objects that take an Android View to attach.
 */
package unnamed;

import android.view.View;

public interface ViewAttachable {
    void attachView(View view);
}
