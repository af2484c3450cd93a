package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Presenter whose methods all do nothing. isLoading always reports false, so callers never wait on
 * it, and registered listeners or loadables are not kept.
 */
public class EmptyBroadcastView extends MvpLegacyBasePresenter<BcdView> implements BcdActivityPresenter {
    @Override
    public void setBroadcast(@NonNull Broadcast broadcast) {

    }

    @Override
    public boolean isLoading() {
    	return false;
    }

    @Override
    public void showError(@Nullable Throwable throwable, boolean is) {

    }

    @Override
    public void attachView(@NonNull ScreenRouter screenRouter) { }

    @Override
    public void setActivityCreatedListener(@NotNull ActivityCreatedListener activityCreatedListener) {

    }

    @Override
    public void removeActivityCreatedListener(@NotNull ActivityCreatedListener activityCreatedListener) {

    }

    @Override
    public void addLoadable(@NotNull Loadable loadable) {

    }

    @Override
    public void removeLoadable(@NotNull Loadable loadable) {

    }

    @Override
    public void setBroadcast(@NotNull Broadcast broadcast, int i) {

    }

    @Override
    public void clearBroadcast(@NotNull Broadcast broadcast) {

    }
}
