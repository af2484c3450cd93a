/*
 * Shows play-next dialogs for a streaming screen and routes their button presses to a delegate.
 * playNextBasedOnAssetType picks a dialog from an action code and shows it under a fixed tag.
 * onClick, registered as each dialog's button listener, tells the dialogs apart by that tag. It
 * then either reports a dismissal or asks the delegate to play the recording carried in the
 * dialog's bundle. The tags come from the Companion, so showing and handling use the same strings.
 */
package unnamed;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StreamingPlayNextDialogInteractor implements StreamingContract.PlayNextDialogInteractor, AlertDialogFragment.DialogButtonListener {

    /**
     * These tags identify which dialog a click came from. Both show and onClick read them through
     * the Companion, so a change here applies to both sides.
     */
    private static String RECORDING_PLAY_NEXT_NOT_AVAILABLE_TAG = "recording_play_next_not_available_dialog_tag";

    private static String RECORDING_FINISHED_DIALOG_TAG = "recording_finished_dialog_tag";

    /**
     * The single Companion instance that backs the static tag getters.
     */
    public static final StreamingPlayNextDialogInteractor.Companion COMPANION = new StreamingPlayNextDialogInteractor.Companion();

    private final FragmentManager fragmentManager;

    private final PlatformResourcesProvider resourcesProvider;

    private final StreamingContract.PlayNextDialogDelegate delegate;

    @NotNull
    public static final String getRecordingPlayNextNotAvailableTag() {
        return StreamingPlayNextDialogInteractor.COMPANION.playNextNotAvailableTag();
    }

    @NotNull
    public static final String getRecordingFinishedDialogTag() {
        return StreamingPlayNextDialogInteractor.COMPANION.finishedDialogTag();
    }

    public StreamingPlayNextDialogInteractor(@NotNull FragmentManager fragmentManager, @NotNull PlatformResourcesProvider resourcesProvider, @NotNull StreamingContract.PlayNextDialogDelegate delegate) {
        this.fragmentManager = fragmentManager;
        this.resourcesProvider = resourcesProvider;
        this.delegate = delegate;
    }

    @Override
    public void playNextBasedOnAssetType(int action, @NotNull StreamBroadcastWrapper broadcast) {
        switch (action) {
            case 4: {
                // the recording has finished; the dialog carries it so it can be played on confirmation
                Bundle bundle = new Bundle();
                // The cast requires the wrapped Broadcast to be Parcelable at runtime. Otherwise
                // ClassCastException is thrown before any dialog appears.
                bundle.putParcelable("recording", (Parcelable) broadcast.getBroadcast());
                AlertDialogFragment dialog = AlertDialogFactory.newInstance(resourcesProvider.getString(R.string.play_next_recording_finished_title),
                        resourcesProvider.getString(R.string.play_next_recording_finished_message, broadcast.getBroadcast().getTitle()), bundle, R.string.dialog_close, 0,
                        0, 0, this);
                // Not cancelable, so back presses and outside taps do not close it, leaving only
                // its buttons.
                dialog.setCancelable(false);
                dialog.setButtonListener(this);
                dialog.show(fragmentManager, COMPANION.finishedDialogTag());
                break;
            }
            case 5: {
                // nothing can be played next
                AlertDialogFragment dialog = AlertDialogFactory.newInstance(resourcesProvider.getString(R.string.play_next_unavailable_title),
                        resourcesProvider.getString(R.string.play_next_unavailable_message), null, -1, 0, 0, 0, this);
                dialog.setButtonListener(this);
                dialog.show(fragmentManager, COMPANION.playNextNotAvailableTag());
                break;
            }
            // Action codes other than 4 and 5 show nothing.
            default:
                break;
        }
    }

    /**
     * Negative presses always report a dismissal, whichever dialog they came from. Positive
     * presses dismiss for the unavailable dialog and play the recording for the finished dialog.
     * Any other tag or button does nothing.
     */
    @Override
    public void onClick(@NotNull DialogInterface dialog, int which, @Nullable Bundle bundle, @NotNull String fragmentTag) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                this.delegate.onPlayNextDismissed();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (COMPANION.playNextNotAvailableTag().equals(fragmentTag)) {
                    this.delegate.onPlayNextDismissed();
                    break;
                }
                if (COMPANION.finishedDialogTag().equals(fragmentTag)) {
                    // Reads the broadcast stored under the key recording by
                    // playNextBasedOnAssetType. The bundle handed back must therefore be the one
                    // given to the dialog; a null bundle here throws NullPointerException.
                    Broadcast recording = (Broadcast) bundle.getParcelable("recording");
                    this.delegate.playRecording(recording);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds private accessors for the two tags. Only the outer class, including its static
     * getters, calls them.
     */
    public static final class Companion {

        private Companion() {
        }

        @NotNull
        private final String playNextNotAvailableTag() {
            return StreamingPlayNextDialogInteractor.RECORDING_PLAY_NEXT_NOT_AVAILABLE_TAG;
        }

        @NotNull
        private final String finishedDialogTag() {
            return StreamingPlayNextDialogInteractor.RECORDING_FINISHED_DIALOG_TAG;
        }
    }
}
