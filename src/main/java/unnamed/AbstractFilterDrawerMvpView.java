package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * The filter drawer view as its presenter drives it: which filters show, the languages and
 * favourite lists to choose from, and the switches' state.
 */
public interface AbstractFilterDrawerMvpView extends MvpView {

    void updateFiltersVisibility(int filterCode);

    void onLanguagesLoaded(List<String> languages);

    void onFavoritesLoaded(List<Favorite> favorites, long selectedListId);

    void onFavoritesUpdated(List<Favorite> favorites);

    void updateFilters(Bundle filter);

    /**
     * @return true when some filter was changed by the reset
     */
    boolean resetFilters();

    void selectFavoriteListById(long favoriteId);

    boolean isFavoriteFilterVisible();

    /**
     * The drawer's own toolbar menu; back closes the drawer.
     *
     * @return true when the item was handled
     */
    boolean onOptionsItemSelected(MenuItem item);
}
