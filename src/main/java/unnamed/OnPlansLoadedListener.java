/*
 * Callback that receives the list of loaded Plan objects.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Plan;

import java.util.ArrayList;

public interface OnPlansLoadedListener {
    void onPlansLoaded(ArrayList<Plan> plans);
}
