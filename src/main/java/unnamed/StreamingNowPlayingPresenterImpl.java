/*
 * Runs the player's now-playing channel list; ChannelListLoaderPresenter does the loading, while
 * this class tracks the playing channel and stream type and handles clicks. setData records the
 * current broadcast's channel id and type and highlights that channel. A click does nothing, asks
 * for confirmation in a non-cancelable alert for types 6 and 2, or switches at once; confirmed
 * switches go through dialogClickListener. Switching and resizing go through streamingHandler,
 * which setMediator must set first.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

public class StreamingNowPlayingPresenterImpl extends ChannelListLoaderPresenter<StreamingNowPlayingContract.View>
        implements StreamingNowPlayingContract.Presenter<StreamingNowPlayingContract.View> {

    private static final String TAG = TagLogger.makeTag(StreamingNowPlayingPresenterImpl.class);

    private static final String SWITCH_TO_LIVE_DIALOG_TAG = "switch_to_live_dialog_tag";

    /**
     * Set by setData; before it they are null and 0, so a click switches directly with no dialog.
     */
    private String channelExternalId;
    private int streamType;
    /**
     * Null until setMediator runs; a null mediator is replaced by an EmptyView.
     */
    private StreamingContract.StreamingView streamingHandler;

    public StreamingNowPlayingPresenterImpl(Context context, FragmentManager fragmentManager, LoaderManager loaderManager) {
        super(context, fragmentManager, loaderManager);
    }

    /**
     * Hears every dialog button but acts only on the positive button of the switch-to-live dialog;
     * the channel travels in the extras under "channel", as showSwitchToLiveDialog puts it.
     */
    private final AlertDialogFragment.DialogButtonListener dialogClickListener = new AlertDialogFragment.DialogButtonListener() {
        @Override
        public void onClick(DialogInterface dialog, int which, Bundle bundle, String tag) {
            if (tag.equals(SWITCH_TO_LIVE_DIALOG_TAG)) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (bundle == null) {
                            throw new IllegalArgumentException("Bundle can not be null!");
                        }
                        switchToChannel((Channel) bundle.getParcelable("channel"));
                        break;
                    default:
                }
            }
        }
    };

    @Override
    public void setData(@NonNull StreamBroadcastWrapper streamBroadcastWrapper) {
        final Broadcast broadcast = streamBroadcastWrapper.getBroadcast();
        channelExternalId = broadcast.getChannelExternalId();
        streamType = broadcast.getStreamType();
        if (isViewAttached()) {
            getView().selectChannel(channelExternalId);
        }
    }

    @Override
    public void onNowPlayingChannelClicked(@NonNull Channel channel) {
        // A click is ignored only when it hits the playing channel (ids compared
        // case-insensitively) and the type is 1; the same channel under type 3 still goes through
        // switchToChannel.
        if (!(channel.getExternalId().equalsIgnoreCase(channelExternalId) && streamType == 1)) {
            if (streamType == 6 || streamType == 2) {
                showSwitchToLiveDialog(channel);
            } else {
                switchToChannel(channel);
            }
        }
    }

    @Override
    protected ChannelListLoader.ChannelHandler createLoaderArgs() {
        // Gives the inherited loader a CursorBroadcastHandler for this list.
        return new ChannelListLoader.CursorBroadcastHandler();
    }

    @Override
    public void resizeViewToFitBottomBar(@NonNull View mainView) {
        // Throws NullPointerException if setMediator has not run yet.
        streamingHandler.adjustBottomMargin(mainView);
    }

    @Override
    public void recordingContentChanged() {
        // Reloads the channel list through the inherited loader.
        restartLoader();
    }

    /**
     * The list is driven by the player's mediator (setMediator), not by a screen router.
     */
    @Override
    public void setHost(ScreenRouter router) {
    }

    @Override
    public void setMediator(Mediator mediator) {
        streamingHandler = mediator == null
                ? new EmptyView()
                : (StreamingContract.StreamingView) mediator;
    }

    private void showSwitchToLiveDialog(Channel channel) {
        final Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        // The message is null for types other than 6 and 2, but this dialog is only opened for
        // those two.
        final AlertDialogFragment dialog = FavoriteDialogs.showAlert(null, getSwitchDialogMessage(streamType), extras, dialogClickListener);
        // Not cancelable, so the user must press a button, and only the positive one switches.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, SWITCH_TO_LIVE_DIALOG_TAG);
    }

    private String getSwitchDialogMessage(int streamType) {
        String message = null;
        if (streamType == 6) {
            message = context.getResources().getString(R.string.catchup_to_live_message);
        } else if (streamType == 2) {
            message = context.getResources().getString(R.string.dynamic_live_summary_message);
        }
        return message;
    }

    private void switchToChannel(Channel channel) {
        // The player is notified first and then plays the channel's first broadcast; the channel
        // needs at least one broadcast, or get(0) throws IndexOutOfBoundsException.
        streamingHandler.onNowPlayingClicked();
        // Switch to new channel.
        streamingHandler.showBroadcast(channel.getBroadcasts().get(0));
    }
}
