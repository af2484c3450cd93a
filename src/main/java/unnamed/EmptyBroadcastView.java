package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Presenter whose methods all do nothing. isLoading always reports false, so callers never wait on
 * it, and registered listeners or loadables are not kept.
 */
public class EmptyBroadcastView extends MvpLegacyBasePresenter<BcdView> implements BcdActivityPresenter {
    @Override
    public void setBroadcast(@aq Broadcast broadcast) {

    }

    @Override
    public boolean isLoading() {
    	return false;
    }

    @Override
    public void showError(@ar Throwable throwable, boolean is) {

    }

    @Override
    public void attachView(@aq ScreenRouter screenRouter) { }

    @Override
    public void setActivityCreatedListener(@gdl ActivityCreatedListener activityCreatedListener) {

    }

    @Override
    public void removeActivityCreatedListener(@gdl ActivityCreatedListener activityCreatedListener) {

    }

    @Override
    public void addLoadable(@gdl Loadable loadable) {

    }

    @Override
    public void removeLoadable(@gdl Loadable loadable) {

    }

    @Override
    public void setBroadcast(@gdl Broadcast broadcast, int i) {

    }

    @Override
    public void clearBroadcast(@gdl Broadcast broadcast) {

    }
}
