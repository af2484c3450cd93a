package unnamed;

import com.alrimex.ch.tv.android.model.Recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Loads the recording of a broadcast in the background and hands it (or null when there is none)
 * to the callback on the main thread.
 */
public interface RecordingManager {

    void loadRecording(long broadcastId, Function1<? super Recording, Unit> callback);

    /**
     * Loads the recording of the broadcast shown in a row and hands it with the row position to
     * the callback; nothing is handed on when the broadcast has no recording.
     */
    default void requestRecording(long broadcastId, final int position,
                                  final Function2<? super Recording, ? super Integer, Unit> callback) {
        requestRecording(broadcastId, -1, position, callback);
    }

    /**
     * Same, handing on only a recording of the given plan (any plan when planId is below 0).
     */
    default void requestRecording(long broadcastId, final long planId, final int position,
                                  final Function2<? super Recording, ? super Integer, Unit> callback) {
        loadRecording(broadcastId, new Function1<Recording, Unit>() {
            @Override
            public Unit invoke(Recording recording) {
                if (recording != null && (planId < 0 || recording.getPlanId() == planId)) {
                    callback.invoke(recording, position);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
