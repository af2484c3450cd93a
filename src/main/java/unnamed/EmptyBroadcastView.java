/*
 * A BcdActivityPresenter that does nothing: the broadcast, error, host, mediator, tab-change and
 * selection calls return at once. Registrations for activity-created listeners, loadables and
 * back-press listeners are dropped, so none of them is ever called back.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

public class EmptyBroadcastView extends MvpLegacyBasePresenter<BcdView> implements BcdActivityPresenter {
    @Override
    public void showBroadcast(@NonNull Broadcast broadcast) {

    }

    @Override
    public boolean isActive() {
    	// This is false on every call, so any caller that checks isActive treats this presenter as
    	// inactive.
    	return false;
    }

    @Override
    public void showError(@Nullable Throwable throwable, boolean is) {

    }

    @Override
    public void setHost(@NonNull ScreenRouter screenRouter) { }

    @Override
    public void addActivityCreatedListener(@NotNull ActivityCreatedListener activityCreatedListener) {

    }

    @Override
    public void removeActivityCreatedListener(@NotNull ActivityCreatedListener activityCreatedListener) {

    }

    /**
     * Loadables are not kept, so removeLoadable has nothing to undo and the two calls can come in
     * any order.
     */
    @Override
    public void addLoadable(@NotNull Loadable loadable) {

    }

    @Override
    public void removeLoadable(@NotNull Loadable loadable) {

    }

    @Override
    public void onBroadcastTabChanged(@NotNull Broadcast broadcast, int i) {

    }

    @Override
    public void onBroadcastSelected(@NotNull Broadcast broadcast) {

    }

    @Override
    public void setMediator(Mediator mediator) {
    }

    @Override
    public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
    }

    @Override
    public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
    }
}
