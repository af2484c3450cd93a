package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

/**
 * The top bar's router. Its recording button's action goes to the recording handlers the top bar
 * sets (type 2 records the broadcast or its series, type 3 deletes the recording or the series
 * plan), and their outcome comes back to the registered top bar, which shows the new recording
 * state. It also tells the top bar that the broadcast changed, and opens the player screen's audio
 * dialog.
 */
public class PresenterMediator extends BroadcastActionRouter<RecordingProgressHandler> {

    private final Context context;
    private StreamingTopBarContract.Presenter topBar;
    private BroadcastSelectedListener languagePresenter;
    private UrlStreamPresenter streamPresenter;

    public PresenterMediator(Context context) {
        this.context = context;
    }

    public void register(StreamingTopBarContract.Presenter topBar) {
        this.topBar = topBar;
    }

    public void addReplayPresenter(BroadcastChangedListener presenter) {
        setSingleHandler(presenter);
    }

    public void addMiniPlayerPresenter(BroadcastChangedListener presenter) {
        setSeriesHandler(presenter);
    }

    public void addBroadcastSelectedListener(BroadcastSelectedListener listener) {
        setRecordingHandler(listener);
    }

    public void setMainPresenter(BroadcastSelectedListener presenter) {
        setSeriesRecordingHandler(presenter);
    }

    /**
     * Kept with the handlers; no action of the top bar reaches it.
     */
    public void setLanguagePresenter(BroadcastSelectedListener presenter) {
        languagePresenter = presenter;
    }

    /**
     * Kept with the handlers; no action of the top bar reaches it.
     */
    public void setStreamPresenter(UrlStreamPresenter presenter) {
        streamPresenter = presenter;
    }

    /**
     * The recording button on the broadcast: type 2 records, type 3 deletes its recording.
     */
    public void playBroadcast(Broadcast broadcast, int type) {
        routeByKind(broadcast, type);
    }

    public void notifyBroadcast(Broadcast broadcast) {
        if (topBar != null) {
            topBar.onRecordingChanged(broadcast);
        }
    }

    /**
     * The top bar's audio button: the player screen shows its audio-language dialog.
     */
    public void openAudioLanguagesDialog() {
        if (context instanceof StreamingContract.View) {
            ((StreamingContract.View) context).showAudioLanguages();
        }
    }

    /**
     * The top bar's channel logo: the player screen's quick zapper.
     */
    public void toggleQuickZapper() {
        if (context instanceof StreamingContract.View) {
            ((StreamingContract.View) context).toggleQuickZapper();
        }
    }

    /**
     * The top bar's info button: the broadcast's details on the player screen.
     */
    public void toggleBroadcastDetails() {
        if (context instanceof StreamingContract.View) {
            ((StreamingContract.View) context).toggleBroadcastDetails();
        }
    }

    /* The outcome of the recording actions, told to the top bar under its names */

    /**
     * The top bar shows the outcome only.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onScheduleSingleRecordingSuccess(@NotNull Broadcast broadcast) {
        topBar.onRecordingChanged(broadcast);
    }

    @Override
    public void onSchedulePlansSuccess(@NotNull Broadcast broadcast) {
        topBar.onRecordingUpdated(broadcast);
    }

    @Override
    public void onDeleteRecordingSuccess(Broadcast broadcast) {
        topBar.onRestartRequested(broadcast);
    }

    @Override
    public void onDeletePlanSuccess(Broadcast broadcast) {
        topBar.onRestartFromBeginning(broadcast);
    }

    @Override
    public void onScheduleSingleRecordingFailure(@NotNull BroadcastExceptionWrapper error) {
        topBar.onMarkerEvent(error);
    }

    @Override
    public void onSchedulePlansFailure(@NotNull BroadcastExceptionWrapper error) {
        topBar.onMarkerEventDone(error);
    }

    @Override
    public void onDeleteRecordingFailure(@NotNull RecordingExceptionWrapper error) {
        topBar.onBookmarkEvent(error);
    }

    @Override
    public void onDeletePlanFailure(@NotNull PlanExceptionWrapper error) {
        topBar.onRestartEvent(error);
    }
}
