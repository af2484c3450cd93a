/*
 * Callback that receives the list of loaded Recording objects.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.ArrayList;

public interface OnRecordingsLoadedListener {
    void onRecordingsLoaded(ArrayList<Recording> list);
}
