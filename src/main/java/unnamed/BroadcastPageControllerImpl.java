package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Carries out what the user picks in the phone guide's more popup: recording and replay
 * activation through the {@link MorePopupOperationsHandler}, playback and playback on the TV
 * through the {@link NavigationRouter}, the how to watch web page, and the add-to-favourite dialog
 * for the channel. Showing a channel is left to the screen. Each item does what its title says:
 * the popup's item ids and listener names don't follow its titles (the item it calls
 * channel-to-favourite has the play title, and shows only for a broadcast that plays here; the one
 * it calls play has the play-on-TV title; the one it calls remote has the favourites title).
 */
public abstract class BroadcastPageControllerImpl implements MorePopupOperationListener {

    private final HowToWatchDialogHelper howToWatchDialogHelper;
    private final MorePopupOperationsHandler operationsHandler;
    private final NavigationRouter router;
    private final AddChannelToFavoriteDialogInteractor channelToFavoriteInteractor;

    public BroadcastPageControllerImpl(HowToWatchDialogHelper howToWatchDialogHelper,
                                       MorePopupOperationsHandler operationsHandler,
                                       AddChannelToFavoriteDialogInteractor channelToFavoriteInteractor,
                                       NavigationRouter router) {
        this.howToWatchDialogHelper = howToWatchDialogHelper;
        this.operationsHandler = operationsHandler;
        this.router = router;
        this.channelToFavoriteInteractor = channelToFavoriteInteractor;
    }

    /** Records the broadcast (or cancels / deletes its recording). */
    public void onRecordClicked(Broadcast broadcast) {
        operationsHandler.startRecordingOperation(broadcast);
    }

    /** Plays the broadcast. */
    public void onReminderClicked(Broadcast broadcast) {
        router.startPlayback(broadcast, 0, 0, 0L, 0L).execute();
    }

    public abstract void onChannelSelected(Channel channel);

    /** Runs the work once the router's checks pass. */
    protected void execute(Function0<Unit> work) {
        router.runChecked(work).execute();
    }

    @Override
    public void onChannelToFavorite(Broadcast broadcast) {
        onReminderClicked(broadcast);
    }

    @Override
    public void onHowToWatch() {
        howToWatchDialogHelper.showDialog(NetstreamApplication.dependencyFactory.getWebUrl());
    }

    @Override
    public void onPlay(Broadcast broadcast) {
        router.playOnChannel(broadcast, broadcast.getChannel(), 0).execute();
    }

    @Override
    public void onRecord(Broadcast broadcast) {
        onRecordClicked(broadcast);
    }

    @Override
    public void onShowChannel(Channel channel) {
        onChannelSelected(channel);
    }

    @Override
    public void onActivateReplay(String channelExternalId) {
        operationsHandler.activateReplay(channelExternalId);
    }

    @Override
    public void onRemote(Channel channel) {
        channelToFavoriteInteractor.showDialogAddToFavorite(channel);
    }
}
