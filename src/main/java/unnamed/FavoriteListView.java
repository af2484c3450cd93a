package unnamed;

import android.os.Bundle;

/**
 * A favourite editor screen: it (re)loads the channels to choose from with the filter arguments
 * of the filter drawer.
 */
public interface FavoriteListView {
    void loadData(Bundle args);
}
