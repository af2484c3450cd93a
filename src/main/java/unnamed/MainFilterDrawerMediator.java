package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

/**
 * Connects the main screen's filter drawer presenter with the main screen: the filter chosen goes
 * out to the section that owns the filter state, and the sections' visibility and favourites come in.
 */
public interface MainFilterDrawerMediator extends FilterDrawerMediator, RouterMediatorBridge {

    /**
     * @param filterState the filter state (MainFilterDrawerPresenter's GUIDE_STATE ...) that tells
     *                    which section the filter is for
     */
    void onFilterApplied(VoFilterDrawerBundle filter, int filterState);

    boolean isFilterApplied();

    void resetFilterDrawer();

    Bundle getFilterBundle();

    String getCurrentVisibleFragmentTag();

    void onFragmentVisibilityChanged(boolean hidden, String fragmentTag);

    boolean isFilterDrawerViewAttachedToWindow();

    void onFavoritesUpdate(List<? extends Favorite> favorites);
}
