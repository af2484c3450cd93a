/*
 * Phone version of the favorites screen: once its activity exists, it hands its presenter to the
 * attach callback, gives the presenter the toolbar and turns on the add-favorite button, then puts
 * a fresh overview fragment into the overview container. Saving and editing a favorite both send
 * the same preview-open command through the application router. When a result comes back, the
 * overview fragment is found by the tag used when it was added and reloads its data. Views are
 * looked up through a lazily built id-to-view cache, which is emptied when the view hierarchy is
 * destroyed.
 */
package unnamed;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.HashMap;

import kotlin.jvm.JvmField;

/**
 * Favorites' {@link FavoritesFragment} implementation for mobile devices.
 *
 * @see FavoritesFragment
 */

public final class FavoritesPhoneFragment extends FavoritesFragment implements FavoritesContract.PhoneView {

    public static final Companion Companion = new Companion();

    private static final String LOG_TAG = TagLogger.makeTag(FavoritesPhoneFragment.class);

    @JvmField
    public static final String FRAGMENT_TAG = FavoritesPhoneFragment.class.getName();

    /**
     * Maps a view id (boxed Integer) to the View found for it; it is created on first lookup.
     */
    private HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The callback may be absent, in which case routing is skipped, but toolbar injection and
        // button toggling still run.
        OnAttachPresenterCallback onAttachPresenterCallback = getOnAttachPresenterCallback();
        if (onAttachPresenterCallback != null) {
            onAttachPresenterCallback.routePresenter((ScreenPresenter) presenter,
                    FavoritesContract.PhoneViewPresenter.class);
        }
        ((FavoritesContract.PhoneViewPresenter) presenter).injectToolbar(
                (Toolbar) findCachedViewById(R.id.toolbarActionbar));

        ((FavoritesContract.PhoneViewPresenter) presenter).toggleAddFavoriteButton(true);

        // Runs after the presenter is set up, so the overview is added only once the toolbar and
        // button state are in place.
        openComponents();
    }

    @Override
    public FavoritesPhonePresenter createPresenter() {
        return new FavoritesPhonePresenter();
    }

    @Override
    public void saveFavorite(Favorite favorite) {
        // This is identical to editFavorite: both open the preview with the favorite wrapped in a
        // payload under the same command key.
        NetstreamApplication.getInstance().getRouter().executeCommand(new FavoritesPreviewEvent("favorites_open_preview",
                new FavoritePayload(favorite)));
    }

    @Override
    public void editFavorite(Favorite favorite) {
        NetstreamApplication.getInstance().getRouter().executeCommand(new FavoritesPreviewEvent("favorites_open_preview",
                new FavoritePayload(favorite)));
    }

    /**
     * The preview, started from here with request code 12, may have made, changed or deleted a
     * list: the overview shows the stored lists again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        ((FavoritesOverviewPhoneFragment) getFragmentManager().findFragmentByTag(
                FavoritesOverviewPhoneFragment.FRAGMENT_TAG)).loadData(false);
    }

    /**
     * Shows the favorites overview in the overview container.
     */
    private void openComponents() {
        // Replace swaps out any fragment already in the overview container, so a recreated
        // activity does not stack overviews, and the tag lets onActivityResult find it; commit
        // only schedules the change.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction = transaction
                .replace(R.id.overview, FavoritesOverviewPhoneFragment.Companion.newInstance(),
                        FavoritesOverviewPhoneFragment.FRAGMENT_TAG);
        transaction.commit();
    }

    /**
     * Companion object.
     */
    public static final class Companion {

        private Companion() {
        }

        private String getLogTag() {
            return FavoritesPhoneFragment.LOG_TAG;
        }

    }

    /**
     * The first lookup of an id searches the current view and stores the result, and later calls
     * return the stored view. If the fragment has no view yet, null is returned and nothing is
     * cached; a null search result is stored but searched again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Clearing here keeps views from a destroyed hierarchy from being returned after the view is
     * recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

}
