package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Routes the actions of the broadcast details: a broadcast action goes to the single or series
 * handler, a recording action to the recording or series recording handler, and the recording
 * and plan progress to the target presenter.
 */
public interface ActionRouter<P extends RecordingProgressHandler> extends RecordingProgressHandler {
    void setTarget(P target);

    void setSingleHandler(BroadcastChangedListener handler);

    void setSeriesHandler(BroadcastChangedListener handler);

    void setRecordingHandler(BroadcastSelectedListener handler);

    void setSeriesRecordingHandler(BroadcastSelectedListener handler);

    void setDefaultHandler(DoneCallback handler);

    /**
     * type 2: a broadcast action, type 3: a recording action; other types are ignored.
     */
    void routeByKind(Broadcast broadcast, int type);

    void dispatchDefault();
}
