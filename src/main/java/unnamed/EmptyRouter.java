/*
 * Implements BroadcastCallback with empty method bodies, plus false from isDrawerOpen. Broadcast
 * selection, playback, navigation and listener calls made on it therefore have no effect and keep
 * no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Broadcast;

public class EmptyRouter implements BroadcastCallback {
    /**
     * The mediator and presenter passed in are dropped, and no router is set on them.
     */
    @Override
    public void attachMediator(Mediator mediator, Class<? extends Mediator> clazz) {

    }

    @Override
    public void attachPresenter(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> clazz) {

    }

    @Override
    public void closeMiniPlayer() {

    }

    @Override
    public void registerComponentActivityCallbacks(ActivityCreatedListener callback) {

    }

    @Override
    public void unregisterComponentActivityCallbacks(ActivityCreatedListener callback) {

    }

    /**
     * Accepts a Loadable under the back-press listener name and keeps nothing, so unregistering
     * has nothing to remove.
     */
    @Override
    public void registerBackPressListener(@NotNull Loadable callback) {

    }

    @Override
    public void unregisterBackPressListener(@NotNull Loadable callback) {

    }

    @Override
    public boolean isDrawerOpen() {
        return false;
    }

    @Override
    public void play(Broadcast broadcast, int position) {

    }

    @Override
    public void recordingDeletionSuccessfulFromBcd(Broadcast broadcast) {

    }

    @Override
    public void onError(Throwable throwable, boolean isUsageError) {

    }

    @Override
    public void playOnTv(Broadcast broadcast) {

    }

    /**
     * Selection, position and change events for broadcasts are all discarded.
     */
    @Override
    public void onBroadcastSelected(Broadcast broadcast) {
    }

    @Override
    public void onBroadcastPosition(Broadcast broadcast, int position) {
    }

    @Override
    public void onBroadcastChanged(Broadcast broadcast) {
    }

    /**
     * The placeholder router is never the active one.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Takes a ScreenRouter and its class, unlike MainScreenRouter's Mediator variant, and ignores
     * both.
     */
    @Override
    public void navigateFragment(ScreenRouter router, Class<? extends ScreenRouter> type) {
    }

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> type) {
    }

    /**
     * There is no state to clear.
     */
    @Override
    public void clear() {
    }
}
