/*
 * Chooses the label text for broadcast operations (recording, play, play on set-top box, how to
 * watch). The constructor resolves eight strings once from PlatformResourcesProvider, and each
 * format method then picks one of them or falls back to StringResolver's empty string. The choice
 * depends on the broadcast's own checks, an int type, the recording state and a replay flag. The
 * methods share only these cached strings, so they can be called in any order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;

public final class BroadcastOperationTextFormatterInteractorImpl extends SimpleInteractorImpl<Object> implements BroadcastOperationTextFormatterInteractor {
    private final String cancelRecordingText;
    private final String deleteRecordingText;
    private final String howToWatchText;
    private final String playStbText;
    private final String playText;
    private final String replayStbText;
    private final String replayText;
    private final String scheduleRecordingText;

    /**
     * All texts are resolved here once, so the format methods do no resource lookups.
     */
    public BroadcastOperationTextFormatterInteractorImpl(@NotNull PlatformResourcesProvider resourcesProvider) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        this.deleteRecordingText = resourcesProvider.getString(R.string.bcd_delete_recording);
        this.scheduleRecordingText = resourcesProvider.getString(R.string.bcd_schedule_recording);
        this.cancelRecordingText = resourcesProvider.getString(R.string.bcd_cancel_recording);
        this.playText = resourcesProvider.getString(R.string.bcd_play);
        this.replayText = resourcesProvider.getString(R.string.bcd_replay);
        this.playStbText = resourcesProvider.getString(R.string.bcd_play_on_stb);
        this.replayStbText = resourcesProvider.getString(R.string.bcd_replay_on_stb);
        this.howToWatchText = resourcesProvider.getString(R.string.bcd_how_to_watch);
    }

    @Override
    @NotNull
    public String formatRecordingOperation(@NotNull Broadcast broadcast, int type) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        // This empty string is returned when no branch applies, for example when the broadcast is
        // not recordable.
        String text = StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
        if (broadcast.isRecordable()) {
            // When type is 2, the choice is delete if the asset is already playable and cancel
            // otherwise; any other type gets the schedule text. Example: recordable, type 2, not
            // yet playable gives cancelRecordingText.
            if (type == 2) {
                text = broadcast.isAssetAlreadyPlayable() ? this.deleteRecordingText : this.cancelRecordingText;
            } else {
                text = this.scheduleRecordingText;
            }
        }
        return text;
    }

    @Override
    @NotNull
    public String formatPlayOperation(@NotNull Broadcast broadcast, int type, @NotNull Recording.RecordingState state, boolean isReplayAvailable) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        Intrinsics.checkParameterIsNotNull(state, "state");
        String text = StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
        // Type 5 always gives the empty string, even when isOnTabletAvailable returns true.
        if (broadcast.isOnTabletAvailable(type) && type != 5) {
            // The recording branch applies only when type is 2 and the state is RECORDED or
            // RECORDING: RECORDED gives the replay text and RECORDING gives the play text. Other
            // states fall through to the replay flag.
            if (type == 2 && (Intrinsics.areEqual(state, Recording.RecordingState.RECORDED) || Intrinsics.areEqual(state, Recording.RecordingState.RECORDING))) {
                text = Intrinsics.areEqual(state, Recording.RecordingState.RECORDED) ? this.replayText : this.playText;
            } else {
                // The replay flag wins over type 1. With no replay and a type other than 1 (for
                // example type 2 with another state), the text stays empty.
                if (isReplayAvailable) {
                    text = this.replayText;
                } else if (type == 1) {
                    text = this.playText;
                }
            }
        }
        return text;
    }

    @Override
    @NotNull
    public String formatPlayOnStbOperation(@NotNull Broadcast broadcast, int type, @NotNull Recording.RecordingState state, boolean isReplayAvailable) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        Intrinsics.checkParameterIsNotNull(state, "state");
        String text = StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
        // Follows the same decision as formatPlayOperation, but it is gated by isStbPlayable and
        // uses the set-top-box texts.
        if (broadcast.isStbPlayable(type) && type != 5) {
            if (type == 2 && (Intrinsics.areEqual(state, Recording.RecordingState.RECORDED) || Intrinsics.areEqual(state, Recording.RecordingState.RECORDING))) {
                text = Intrinsics.areEqual(state, Recording.RecordingState.RECORDED) ? this.replayStbText : this.playStbText;
            } else {
                if (isReplayAvailable) {
                    text = this.replayStbText;
                } else if (type == 1) {
                    text = this.playStbText;
                }
            }
        }
        return text;
    }

    @Override
    @NotNull
    public String formatHowToWatchOperation(boolean isSubscribed) {
        // A subscribed user gets the empty string, so the how-to-watch text appears only when
        // isSubscribed is false.
        return isSubscribed ? StringResolver.getEMPTY(StringCompanionObject.INSTANCE) : this.howToWatchText;
    }
}
