package unnamed;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * A mediator of a screen with a filter drawer: opens, closes and toggles the drawer, and receives
 * the filter chosen in it.
 */
public interface FilterDrawerMediator extends Mediator {

    void openFilterDrawer();

    void closeFilterDrawer();

    void toggleFilterDrawer();

    void onFilterApplied(VoFilterDrawerBundle filter);
}
