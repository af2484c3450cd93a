package unnamed;

import android.app.DialogFragment;

/** Base of the app's dialog fragments (only what StreamingDialogFragment uses: the framework DialogFragment). */
public abstract class BaseDialogFragment extends DialogFragment {
}
