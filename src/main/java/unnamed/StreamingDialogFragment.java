/*
 * Makes this fragment's dialog a ThemedDialog built on the hosting activity with the fragment's
 * own theme.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class StreamingDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ThemedDialog(getActivity(), getTheme());
    }
}
