package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * The tablet favourites screen's presenter: hands the screen's toolbar to the main screen, tells
 * it which screen is shown and whether the navigation drawer may be used.
 */
public interface FavoritesPresenter extends ScreenPresenter<FavoriteView, MvpBaseState> {

    void setToolbar(Toolbar toolbar);

    void setScreenType(int screenType);

    void setNavigationEnabled(boolean enabled);
}
