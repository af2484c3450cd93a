package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

/**
 * The presenter of a filter drawer: takes the choices made in the view, keeps them in the filter
 * bundle and hands the filter to its mediator.
 *
 * @param <V> The type of {@link AbstractFilterDrawerMvpView}.
 */
public interface AbstractFilterDrawerPresenter<V extends AbstractFilterDrawerMvpView>
        extends MvpLegacyPresenter<V>, MediatorPresenterBridge<V, MvpBaseState> {

    void openFilterDrawer();

    void closeFilterDrawer();

    void toggleFilterDrawer();

    boolean isFilterApplied();

    /**
     * Hands the filter to the mediator and closes the drawer.
     *
     * @param mintAction the breadcrumb to leave for the action, or null
     */
    void onFilterApplied(String mintAction);

    /**
     * Resets the stored favorite list and the filters of the view.
     *
     * @return true if anything was reset
     */
    boolean resetFilterDrawer();

    Bundle getFilterBundle();

    void restoreBundleAfterAttachedToWindow(Bundle filter);

    void setFiltersVisibilityInFragmentByTag(String fragmentTag);

    List<String> provideLanguages();

    void onCheckedChanged(String arg, boolean isChecked);

    void onFavoriteSelected(Favorite favorite);

    void onLanguageSelected(String language);

    void onFavoritesUpdated(List<? extends Favorite> favorites);
}
