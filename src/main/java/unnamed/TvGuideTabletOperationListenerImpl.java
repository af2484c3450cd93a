/*
 * Routes user actions from the tablet TV guide to navigation and dialog collaborators. Both play
 * handlers build a playback action on the router and execute it immediately. The replay, close and
 * favorite handlers each wrap their work in a Function0, pass it to runChecked and execute the
 * action it returns. The class is abstract, so it is used through a subclass.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles the user operations of the Tv Guide tablet screen.
 */
public abstract class TvGuideTabletOperationListenerImpl implements TvGuideTabletOperationListener {

    private final HowToWatchDialogHelper howToWatchDialogHelper;
    private final AddChannelToFavoriteDialogInteractor favoritesDialogInteractor;
    /**
     * Builds every action this listener runs; each handler calls execute on the object it returns.
     */
    private final NavigationRouter actionFactory;

    public TvGuideTabletOperationListenerImpl(@NonNull HowToWatchDialogHelper howToWatchDialogHelper,
                                              @NonNull AddChannelToFavoriteDialogInteractor favoritesDialogInteractor,
                                              @NonNull NavigationRouter actionFactory) {
        this.howToWatchDialogHelper = howToWatchDialogHelper;
        this.favoritesDialogInteractor = favoritesDialogInteractor;
        this.actionFactory = actionFactory;
    }

    @Override
    public void playBroadcast(@NonNull Broadcast broadcast) {
        // Passes three zero arguments and the current wall-clock time in milliseconds.
        actionFactory.startPlayback(broadcast, 0, 0, 0, System.currentTimeMillis())
                .execute();
    }


    @Override
    public void playBroadcastOnStb(@NonNull Broadcast broadcast) {
        // Targets the channel the broadcast itself belongs to.
        actionFactory.playOnChannel(broadcast, broadcast.getChannel(), 0)
                .execute();
    }

    /**
     * Hands the given action to the action factory to be replayed after activation.
     *
     * @param f the action to replay
     */
    public final void replayActivationOperation(@NonNull final Function0<Unit> f) {
        actionFactory.runChecked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Runs the caller's action inside a new wrapper, so runChecked receives that
                // wrapper and not f itself.
                f.invoke();
                return Unit.INSTANCE;
            }
        }).execute();
    }

    @Override
    public void onCloseClicked() {
        actionFactory.runChecked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Closing does not dismiss anything here; it shows the how-to-watch dialog with
                // the shop address.
                howToWatchDialogHelper.showDialog(AppConstants.SHOP_URL);
                return Unit.INSTANCE;
            }
        }).execute();
    }

    @Override
    public void onFavoriteClicked(@NonNull final Channel channel) {
        actionFactory.runChecked(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The channel parameter is final so the anonymous Function0 can capture it.
                favoritesDialogInteractor.showDialogAddToFavorite(channel);
                return Unit.INSTANCE;
            }
        }).execute();
    }
}
