package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Carries out what the user picks in the phone guide's more popup: recording and replay
 * activation through the {@link MorePopupOperationsHandler}, playback and playback on the TV
 * through the {@link NavigationRouter}, adding the channel to a favourite list, and the how to
 * watch web page. Showing a channel is left to the screen.
 */
public abstract class BroadcastPageControllerImpl implements MorePopupOperationListener {

    private final HowToWatchDialogHelper howToWatchDialogHelper;
    private final MorePopupOperationsHandler operationsHandler;
    private final AddChannelToFavoriteDialogInteractor channelToFavoriteInteractor;
    private final NavigationRouter router;

    public BroadcastPageControllerImpl(HowToWatchDialogHelper howToWatchDialogHelper,
                                       MorePopupOperationsHandler operationsHandler,
                                       AddChannelToFavoriteDialogInteractor channelToFavoriteInteractor,
                                       NavigationRouter router) {
        this.howToWatchDialogHelper = howToWatchDialogHelper;
        this.operationsHandler = operationsHandler;
        this.channelToFavoriteInteractor = channelToFavoriteInteractor;
        this.router = router;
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
        channelToFavoriteInteractor.showDialogAddToFavorite(broadcast.getChannel());
    }

    @Override
    public void onHowToWatch() {
        howToWatchDialogHelper.showDialog(NetstreamApplication.dependencyFactory.getWebUrl());
    }

    @Override
    public void onPlay(Broadcast broadcast) {
        onReminderClicked(broadcast);
    }

    @Override
    public void onActivateReplay(Broadcast broadcast) {
        onRecordClicked(broadcast);
    }

    @Override
    public void onShowChannel(Channel channel) {
        onChannelSelected(channel);
    }

    @Override
    public void onRecord(String channelExternalId) {
        operationsHandler.activateReplay(channelExternalId);
    }

    @Override
    public void onRemote(Channel channel) {
        router.playOnChannel(null, channel, 0).execute();
    }
}
