/*
 * Routes a broadcast picked for action 2 or 3 to one of four listeners, and passes loading,
 * recording and plan results on to a target unchanged. The owner must call setTarget and all four
 * handler setters before calling routeByKind or any result method. Those fields have no default
 * and are used without a null check; only the done callback starts with a DefaultDoneCallback.
 * Action 2 chooses between the series and single change handlers by whether the broadcast is a
 * series that is still running. Action 3 chooses between the two selection handlers by whether it
 * is a series whose recording has a plan id.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Broadcast;

public class BroadcastActionRouter<P extends RecordingProgressHandler>
        implements ActionRouter<P> {

    /**
     * Receives every result callback below, with its argument unchanged.
     */
    protected P target;

    /**
     * Replaced through setDefaultHandler; only dispatchDefault calls it.
     */
    private DoneCallback defaultHandler = new DefaultDoneCallback();

    private BroadcastSelectedListener recordingHandler;

    private BroadcastSelectedListener seriesRecordingHandler;

    private BroadcastChangedListener seriesHandler;
    private BroadcastChangedListener singleHandler;


    @Override
    public void setTarget(final P target) {
        this.target = target;
    }


    @Override
    public void setSingleHandler(final BroadcastChangedListener handler) {
        this.singleHandler = handler;
    }


    @Override
    public void setSeriesHandler(final BroadcastChangedListener handler) {
        this.seriesHandler = handler;
    }


    @Override
    public void setRecordingHandler(final BroadcastSelectedListener handler) {
        this.recordingHandler = handler;
    }


    @Override
    public void setSeriesRecordingHandler(final BroadcastSelectedListener handler) {
        this.seriesRecordingHandler = handler;
    }


    @Override
    public void setDefaultHandler(final DoneCallback handler) {
        this.defaultHandler = handler;
    }


    @Override
    public void routeByKind(final Broadcast broadcast, final int type) {
        // Any type other than 2 or 3 is ignored, so no handler is called.
        if (type == 2) {
            routeBroadcast(broadcast);
        }
        else if (type == 3) {
            routeRecording(broadcast);
        }
    }


    @Override
    public void showLoading() {
        target.showLoading();
    }


    @Override
    public void onScheduleSingleRecordingSuccess(@NotNull final Broadcast broadcast) {
        target.onScheduleSingleRecordingSuccess(broadcast);
    }


    @Override
    public void onScheduleSingleRecordingFailure(@NonNull final BroadcastExceptionWrapper error) {
        target.onScheduleSingleRecordingFailure(error);
    }


    @Override
    public void onSchedulePlansSuccess(@NotNull final Broadcast broadcast) {
        target.onSchedulePlansSuccess(broadcast);
    }


    @Override
    public void onSchedulePlansFailure(@NotNull final BroadcastExceptionWrapper error) {
        target.onSchedulePlansFailure(error);
    }


    @Override
    public void onDeleteRecordingSuccess(final Broadcast broadcast) {
        target.onDeleteRecordingSuccess(broadcast);
    }


    @Override
    public void onDeleteRecordingFailure(@NonNull final RecordingExceptionWrapper error) {
        target.onDeleteRecordingFailure(error);
    }


    @Override
    public void onDeletePlanSuccess(final Broadcast broadcast) {
        target.onDeletePlanSuccess(broadcast);
    }


    @Override
    public void onDeletePlanFailure(@NonNull final PlanExceptionWrapper error) {
        target.onDeletePlanFailure(error);
    }


    /**
     * Calls only the done callback; no broadcast is routed here.
     */
    @Override
    public void dispatchDefault() {
        defaultHandler.onDone();
    }


    private void routeBroadcast(Broadcast broadcast) {
        // A series goes to the series handler only while TimeUtils.hasEnded reports false for its
        // start and stop. A finished series and any non-series broadcast go to the single handler.
        if (broadcast.isSeries() && !TimeUtils.hasEnded(broadcast.getStart(), broadcast.getStop())) {
            seriesHandler.onBroadcastChanged(broadcast);
        }
        else {
            singleHandler.onBroadcastChanged(broadcast);
        }
    }


    private void routeRecording(Broadcast broadcast) {
        // A plan id of 0 counts as no plan. For example, a series whose recording has plan id 0
        // goes to recordingHandler, the same as a non-series broadcast. The recording is read only
        // for series, because && short-circuits.
        if (broadcast.isSeries() && broadcast.getRecording().getPlanExternalId() != 0L) {
            seriesRecordingHandler.onBroadcastSelected(broadcast);
        }
        else {
            recordingHandler.onBroadcastSelected(broadcast);
        }
    }

}
