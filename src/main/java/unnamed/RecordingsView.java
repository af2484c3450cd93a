/*
 * MVP view contract for the recordings screen: page swiping, the current page tag and tab
 * visibility.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface RecordingsView extends MvpView {

    void controlPageSwiping(boolean enable);

    @Nullable
    String getRecordingsPageTag();

    void changeTabsVisibility(int visibility);
}
