package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The page of the broadcast details: the broadcast shown, its recording and plan state, and the
 * listeners and errors of the actions started from it.
 */
public interface BroadcastPageView {
    void setData(Object data);

    void setBroadcast(Broadcast broadcast, int position);

    void clearPage();

    void addChangedListener(BroadcastChangedListener listener);

    void removeChangedListener(BroadcastChangedListener listener);

    void addSelectedListener(BroadcastSelectedListener listener);

    void removeSelectedListener(BroadcastSelectedListener listener);

    void addDoneCallback(DoneCallback doneCallback);

    void onBroadcastError(BroadcastExceptionWrapper broadcastException);

    void onRecordingError(RecordingExceptionWrapper recordingException);

    void onPlanError(PlanExceptionWrapper planException);

    void onDataRefresh();

    void showPlanStatus(Broadcast broadcast);

    void showRecordingStatus(Broadcast broadcast);

    void onRemindChanged(Broadcast broadcast);

    void onRecordChanged(Broadcast broadcast);

    void onBroadcastExceptionDismissed(BroadcastExceptionWrapper broadcastException);
}
