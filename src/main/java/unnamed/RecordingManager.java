package unnamed;

import com.alrimex.ch.tv.android.model.Recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the recording of a broadcast in the background and hands it (or null when there is none)
 * to the callback on the main thread.
 */
public interface RecordingManager {

    void loadRecording(long broadcastId, Function1<? super Recording, Unit> callback);
}
