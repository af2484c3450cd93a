package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A channel-detail screen part as its host drives it: its state, the data filter, the loading
 * flag, the results of the record / plan / remind actions on a broadcast, keys and lifecycle.
 */
public interface ScreenCallbacks extends ChannelDetailPresenter {

    @NotNull
    MvpBaseState createState();

    void bindState(@NotNull DataFilter dataFilter, @Nullable MvpBaseState state);

    void restoreState(Bundle bundle);

    void setFilter(DataFilter dataFilter);

    void setLoading(boolean loading);

    void onBroadcastError(BroadcastExceptionWrapper broadcastException);

    void onRecordingError(RecordingExceptionWrapper recordingException);

    void onPlanError(PlanExceptionWrapper planException);

    void showPlanStatus(@Nullable Broadcast broadcast);

    void showRecordingStatus(@Nullable Broadcast broadcast);

    void onRemindChanged(@NotNull Broadcast broadcast);

    void onRecordChanged(@NotNull Broadcast broadcast);

    void onBroadcastExceptionDismissed(@NotNull BroadcastExceptionWrapper broadcastException);

    boolean handleKey(int keyCode);

    boolean onBackPressed();

    void onStart();

    void onStop();

    void onDataRefresh();

    boolean isEmpty();
}
