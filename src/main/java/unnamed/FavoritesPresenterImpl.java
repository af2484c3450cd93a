package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Passes the tablet favourites screen's requests to the main screen it is hosted by; each is
 * dropped while no main screen is set.
 */
public class FavoritesPresenterImpl extends MvpLegacyBasePresenter<FavoriteView> implements FavoritesPresenter {

    private MainRouter router;

    @Override
    public void setHost(ScreenRouter host) {
        this.router = host instanceof MainRouter ? (MainRouter) host : null;
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        if (router != null) {
            router.injectToolbar(toolbar);
        }
    }

    /** The screen's position among the main screen's sections. */
    @Override
    public void setScreenType(int screenType) {
        if (router != null) {
            router.setPosition(screenType);
        }
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        if (router != null) {
            router.lockNavigationDrawer(!enabled);
        }
    }
}
