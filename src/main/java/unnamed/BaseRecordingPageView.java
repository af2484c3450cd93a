package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Page content is delivered as a Cursor through the MvpLceView contract.
 */
public interface BaseRecordingPageView extends ContentView<Cursor> {

    void onFilterApplied(@NonNull Bundle filter);

    void controlSwipeToRefreshGesture(boolean enable);

    /**
     * Loads the page's list (from the filter bundle of its presenter).
     */
    void setLoading(boolean reload);
}
