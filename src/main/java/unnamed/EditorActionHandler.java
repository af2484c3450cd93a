/*
 * Editor action listener that notifies a weakly held detail listener when the configured action id
 * or the IME Done action arrives. onResult must run before the first editor action, because
 * listenerRef is null until then.
 */
package unnamed;

import android.support.annotation.IdRes;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class EditorActionHandler implements EditorActionListener {
    // Instance
    private int actionId;

    // Callback
    private WeakReference<DetailListener> listenerRef;

    // CONSTRUCTOR ********************************************************************************

    public EditorActionHandler(@IdRes int actionId) {
        this.actionId = actionId;
    }

    // CALLBACK ***********************************************************************************

    @Override
    public void onResult(DetailListener callback) {
        // The weak reference does not keep the listener alive; once the listener is collected,
        // actions are no longer handled.
        if (callback == null) callback = new DetailPresenter2();
        listenerRef = new WeakReference<>(callback);
    }

    // LISTENER ***********************************************************************************

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        final DetailListener callback = listenerRef.get();
        if (callback != null) {
            // Only the configured id or IME_ACTION_DONE triggers onDetailChanged and a true
            // return. Any other id returns false, which leaves the platform's default editor
            // handling in place.
            if ((actionId == this.actionId || actionId == EditorInfo.IME_ACTION_DONE)) {
                callback.onDetailChanged();
                handled = true;
            }
        }
        return handled;
    }
}
