package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Broadcast;

@Metadata(bv = {1, 0, 1}, d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u0002\u0012\b\u0012\u00060\u0003j\u0002`\u00040\u0001J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0002H\u0016¨\u0006\b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/BcdDataProgressCommunicator;", "Lcom/alrimex/core/data/DataOperationStateCallback;", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "Ljava/lang/Exception;", "Lkotlin/Exception;", "recordingDeletionSuccessful", "", "broadcast", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
public interface RecordingDeletionCallback extends DataOperationStateCallback<Broadcast, Exception> {

    @Metadata(bv = {1, 0, 1}, k = 3, mv = {1, 1, 6})
    public static final class RecordingDeletionCallbackDefaults {
        public static void recordingDeletionSuccessful(@NotNull RecordingDeletionCallback recordingDeletionCallback, Broadcast broadcast) {
            Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        }
    }

    void recordingDeletionSuccessful(@NotNull Broadcast broadcast);
}
