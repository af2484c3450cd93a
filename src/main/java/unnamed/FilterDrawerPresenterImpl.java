/*
 * Filter drawer presenter that adds favorite-list handling to the base presenter. Attaching a view
 * and restoring a saved bundle both first check whether the current view shows the favorite
 * filter. Only then does attach refresh the favorites spinner, and only then does restore write
 * the stored favorite list id into the presenter bundle.
 */
package unnamed;

import android.os.Bundle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDrawerPresenterImpl extends
                                        BaseFilterDrawerPresenterImpl<FilterDrawerMediator, FilterDrawerMvpView>
                                        implements FilterDrawerPresenter
{
    public FilterDrawerPresenterImpl(@NonNull SystemManagementContextProvider contextProvider, @NonNull
                                     PlatformResourcesProvider resourcesProvider, @NonNull AppNavigationRouter router)
    {
        super(contextProvider, resourcesProvider, router);
    }

    @Override
    public void attachView(@Nullable FilterDrawerMvpView view)
    {
        // The base attach runs first, and the favorite check below reads getView() after it.
        super.attachView(view);
        if(isFavListFilterVisible())
        {
            updateFavoritesSpinner();
        }
    }

    @Override
    public void restoreBundleAfterAttachedToWindow(@NonNull Bundle filter)
    {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        super.restoreBundleAfterAttachedToWindow(filter);
        if(isFavListFilterVisible())
        {
            // This is written after the base restore, so putLong replaces any favorite_id already
            // in the bundle.
            getBundle().putLong("favorite_id", Preferences.getFavoriteListId());
        }
    }

    /**
     * Returns false when no view is attached, so both callers then skip favorite handling.
     */
    private boolean isFavListFilterVisible()
    {
        FilterDrawerMvpView view = getView();
        if(view != null && view.isFavoriteFilterVisible())
        {
            return true;
        }
        return false;
    }
}
