package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;

/**
 * The labels of the operations offered for a broadcast (record, play, play on the set-top box, how
 * to watch); an empty text means the operation is not offered.
 */
public interface BroadcastOperationTextFormatterInteractor extends Interactor<Object> {
    String formatRecordingOperation(Broadcast broadcast, int type);

    String formatPlayOperation(Broadcast broadcast, int type, Recording.RecordingState state, boolean isReplayAvailable);

    String formatPlayOnStbOperation(Broadcast broadcast, int type, Recording.RecordingState state, boolean isReplayAvailable);

    String formatHowToWatchOperation(boolean isSubscribed);
}
