package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

/**
 * The TV guide's mediator on the main screen: hands the filter drawer's choice and the logo-or-name
 * switch to the guide on show, and the guide's requests to the main screen's router.
 */
public class TvGuideMediatorImpl implements TvGuideTabletMediator, ChannelToFavoriteMediator, ScreenRouter {

    private MainRouter router;
    private RecordingContentObserverListener guide;

    @Override
    public void setRouter(Router router) {
        this.router = (MainRouter) router;
    }

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if ((Object) presenter instanceof RecordingContentObserverListener) {
            guide = (RecordingContentObserverListener) (Object) presenter;
            guide.setHost(this);
        } else if ((Object) presenter instanceof ChannelToFavoriteDialogPresenter) {
            // The add-to-favourite dialog's list reports the chosen list to the guide through here.
            ((ChannelToFavoriteDialogPresenter) (Object) presenter).setHost(this);
        }
    }

    @Override
    public void onFavoriteSelected(Favorite favorite, int size) {
        if (guide != null) {
            guide.onFavoriteSelected(favorite, size);
        }
    }

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        router.attachPresenter(presenter, screen);
    }

    @Override
    public void onFilterApplied(VoFilterDrawerBundle filter) {
        if (guide != null) {
            guide.onFilterApplied(filter);
        }
    }

    @Override
    public void lockDrawers(boolean lock) {
        router.lockNavigationDrawer(lock);
        router.lockFilterDrawer(lock);
    }

    @Override
    public void replaceChannelLogoWithName(boolean replace) {
        doReplaceChannelLogoWithName();
    }

    @Override
    public void doReplaceChannelLogoWithName() {
        if (guide != null) {
            guide.replaceChannelLogoWithName();
        }
    }

    @Override
    public void setFragmentVisible(boolean visible, String fragmentTag) {
        // The filter drawer saves a hidden screen's state and restores a shown one's.
        router.onFragmentVisibilityChanged(!visible, fragmentTag);
    }

    @Override
    public void injectToolbar(Toolbar toolbar) {
        router.injectToolbar(toolbar);
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        router.setMiniPlayerVisibility(visibility);
    }

    @Override
    public void addListener(NetworkConnectionHandler.ConnectionListener listener) {
        router.addListener(listener);
    }

    @Override
    public void removeListener(NetworkConnectionHandler.ConnectionListener listener) {
        router.removeListener(listener);
    }

    @Override
    public boolean isFilterApplied() {
        return router.isFilterDrawerOpen();
    }

    @Override
    public Bundle getFilterBundle() {
        return router.getFilterBundle();
    }

    @Override
    public boolean isFilterDrawerViewAttachedToWindow() {
        return router.isFilterAttached();
    }

    @Override
    public void createNewFavorite(Favorite favorite, Channel channel) {
        router.onFavoriteChannelAdded(favorite, channel);
    }

    @Override
    public void setWindowBackground(Drawable drawable) {
        router.setWindowBackground(drawable);
    }
}
