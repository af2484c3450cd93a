package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

/**
 * Presenter of a channel toolbar.
 */
public interface ToolbarContract extends MvpLegacyPresenter<ToolbarIconView> {
    void setHost(ScreenRouter router);

    void setProgress(int position);

    void onFavoriteAdded(Loadable loadable);

    void onFavoriteRemoved(Loadable loadable);

    void showToolbar(Toolbar toolbar);

    void setIcon(Drawable drawable);
}
