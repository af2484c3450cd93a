/*
 * Pairs an operation's result value of any type with the nullable broadcast it came from, as an
 * immutable value object. Equality and hash code combine both fields with null handling. copy
 * builds a new instance, and copy$default chooses, field by field, between the current value and a
 * given one using a bit mask.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data of a recording operation together with the broadcast it stems from.
 */
public final class RecordingOperationData<T> {
    @Nullable
    private final Broadcast originalBroadcast;
    private final T data;

    public RecordingOperationData(@Nullable Broadcast originalBroadcast, T data) {
        this.originalBroadcast = originalBroadcast;
        this.data = data;
    }

    @Nullable
    public final Broadcast getOriginalBroadcast() {
        return originalBroadcast;
    }

    public final T getData() {
        return data;
    }

    // Bits set in mask keep the current value instead of the given one.
    @NotNull
    public static RecordingOperationData copy$default(RecordingOperationData operationData, Broadcast originalBroadcast, Object data, int mask, Object unused) {
        // Example: mask 1 keeps the current broadcast and takes the given data, mask 3 returns a
        // copy equal to this one, and mask 0 uses both given values. The last parameter is
        // ignored.
        return operationData.copy((mask & 1) != 0 ? operationData.originalBroadcast : originalBroadcast, (mask & 2) != 0 ? operationData.data : data);
    }

    @NotNull
    public final RecordingOperationData<T> copy(@Nullable Broadcast originalBroadcast, T data) {
        return new RecordingOperationData<>(originalBroadcast, data);
    }

    @Nullable
    public final Broadcast component1() {
        return originalBroadcast;
    }

    public final T component2() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordingOperationData) {
                RecordingOperationData otherData = (RecordingOperationData) other;
                // Each field is compared with equals, and two nulls count as equal; any argument
                // that is not a RecordingOperationData, including null, yields false.
                boolean sameBroadcast = originalBroadcast == null ? otherData.originalBroadcast == null : originalBroadcast.equals(otherData.originalBroadcast);
                boolean sameData = data == null ? otherData.data == null : data.equals(otherData.data);
                if (sameBroadcast && sameData) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Broadcast originalBroadcast = this.originalBroadcast;
        // The hash is the broadcast hash times 31 plus the data hash, with 0 for null; for
        // example, hashes 2 and 5 give 67, which keeps it consistent with equals.
        int result = (originalBroadcast != null ? originalBroadcast.hashCode() : 0) * 31;
        T data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RecordingOperationData(originalBroadcast=" + originalBroadcast + ", data=" + data + ")";
    }
}
