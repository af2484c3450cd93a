package unnamed;

import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

/**
 * The VOD store's mediator in the main screen: links the store's presenters (the store screen and
 * its tabs) to itself, passes their requests on to the main screen's router and gives the
 * details animation its coordinates from the store screen's bars.
 */
public class VodMainMediator implements VodMainContract.MainMediator {

    private MainRouter router;
    private VodMainContract.Presenter mainPresenter;

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if ((Class) clazz == VodMainContract.Presenter.class) {
            mainPresenter = (VodMainContract.Presenter) (Object) presenter;
        }
        ((MediatorPresenterBridge) presenter).setMediator(this);
    }

    @Override
    public void setRouter(Router router) {
        this.router = (MainRouter) router;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        router.setMiniPlayerVisibility(visibility);
    }

    @Override
    public void injectToolbar(Toolbar toolbar) {
        router.injectToolbar(toolbar);
    }

    @Override
    public void lockFilterDrawer(boolean locked) {
        router.lockFilterDrawer(locked);
    }

    @Override
    public void setMainMenuEnabled(boolean enabled) {
        router.setMainMenuEnabled(enabled);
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
    public int getTopCoordinate() {
        return getTop() + getBottom();
    }

    @Override
    public int getReturnTopCoordinate() {
        return getReturnTop();
    }

    /** The status bar's height over the store screen. */
    @Override
    public int getTop() {
        return mainPresenter == null ? 0 : mainPresenter.calculateStatusBarHeight();
    }

    /** The store screen's tabs' height. */
    @Override
    public int getBottom() {
        return mainPresenter == null ? 0 : mainPresenter.calculateTabsHeight();
    }

    @Override
    public int getReturnTop() {
        return mainPresenter == null ? 0 : mainPresenter.calculateBcdExitAnimationTopOffset();
    }
}
