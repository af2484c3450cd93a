/*
 * Joins the platform's editor action callback with a result callback that receives the detail
 * listener to notify.
 */
package unnamed;

import android.widget.TextView;

public interface EditorActionListener extends TextView.OnEditorActionListener, ResultCallback<DetailListener> { }
