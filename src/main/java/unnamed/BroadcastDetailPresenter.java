/*
 * Drives a broadcast detail screen. It shows the time range, replay date and recording status,
 * sets the play and record buttons, answers the menu actions, and redraws the recording state when
 * the broadcast starts or ends. The constructor wires one BroadcastActionRouter that sends actions
 * 2 and 3 to the replay, streaming, recording and series presenters. The same router returns their
 * schedule and delete results to this presenter. After a result, the recording is fetched again
 * through RecordingManagerImpl and stored into the broadcast, and showRecordingState redraws from
 * it. A TickTimer, rebuilt on attach and dropped on detach, drives onTick. A ProgramUpdater is
 * started in the constructor with this presenter as its listener and stopped in detachView.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.concurrent.TimeUnit;

public class BroadcastDetailPresenter extends BaseBroadcastPresenter<RecordingDetailView> implements TvGuideTabletPresenter,
        TickTimer.TickListener, SelectionListener{

    private static final String logTag = TagLogger.makeTag(BroadcastDetailPresenter.class);
    /**
     * Shared by every sub-presenter and loader built in the constructor. Its target is this
     * presenter, so their results land in the on...Success and on...Failure methods here.
     */
    private final ActionRouter<RecordingProgressHandler> actionRouter;
    /**
     * Started once in the constructor and stopped in detachView.
     */
    private final FetchRecordingResultReceiver ticker;
    private final PlatformContextOperationsProvider analytics;
    private final RecordingManager recordingFetcher;
    private NavigationRouter playbackController;
    /**
     * Set by setHost. onError, onBroadcastUpdated, isHostReady and action 0 use it without a null
     * check, so setHost must run before them.
     */
    private BroadcastView host;
    /**
     * Set to null in detachView and recreated in attachView.
     */
    private TickTimer scheduler = new TickTimer(this);




    public BroadcastDetailPresenter(Context carContext,
                                    Bundle bundle,
                                    LoaderManager loaderManager,
                                    FragmentManager fragmentManager,
                                    PlatformContextOperationsProvider analytics) {
        super(carContext, bundle, loaderManager);
        this.analytics = analytics;
        this.recordingFetcher = new RecordingManagerImpl();
        actionRouter = new BroadcastActionRouter<>();

        this.playbackController = new NavigationRouterImpl(
                new SystemManagementContextProviderImpl(carContext),
                NetstreamApplication.getInstance().getUserSession()
        );

        // Reads the inherited mode field as it stands after super returns. Mode 1 sends series
        // recordings to streamingPresenter further down.
        boolean isReplay = mode == 1;

        // Set before the router is handed to any sub-presenter or loader.
        actionRouter.setTarget(this);
        StreamingPresenterFactory streamingPresenter = new StreamingPresenterFactory(fragmentManager, actionRouter
                , new SingleRecordingDeleteLoader(carContext, loaderManager, actionRouter));
        ReplayPresenter replayPresenter = new ReplayPresenter(fragmentManager, actionRouter
                , new ReplayLoader(carContext, loaderManager, actionRouter));

        // Replay and streaming are set first because the recording and series presenters below
        // take this holder.
        final BroadcastModelHolder presenterList = new BroadcastInteractor();

        presenterList.setChangedListener(replayPresenter);
        presenterList.setSelectedListener(streamingPresenter);


        RecordingPresenter recordingPresenter = new RecordingPresenter(fragmentManager, actionRouter, presenterList
                , new RecordingLoader(carContext, loaderManager, actionRouter));
        SeriesRecordingPresenter miniPlayerPresenter = new SeriesRecordingPresenter(fragmentManager, actionRouter, presenterList
                , new MiniPlayerLoader(carContext, loaderManager, actionRouter));

        // Action 2 on a non-series or finished broadcast goes to replayPresenter; action 2 on a
        // running series goes to miniPlayerPresenter.
        actionRouter.setSingleHandler(replayPresenter);


        actionRouter.setSeriesHandler(miniPlayerPresenter);
        actionRouter.setRecordingHandler(streamingPresenter);
        // In mode 1, both routes of action 3 end at streamingPresenter. In other modes, a series
        // with a plan id goes to recordingPresenter.
        actionRouter.setSeriesRecordingHandler(isReplay ? streamingPresenter : recordingPresenter);

        // Posts through a main-looper Handler. The listener is set before start, so no update is
        // missed.
        ticker = new ProgramUpdater(carContext, new Handler(Looper.getMainLooper()));
        ticker.setListener(this);
        ticker.start();




    }


    @Override
    public void attachView(RecordingDetailView view) {
        super.attachView(view);
        // The first attach reuses the instance from the field initializer.
        if (scheduler == null) {
            scheduler = new TickTimer(this);
        }
        // Registers for selection changes only if setHost ran before this attach. A later setHost
        // does not register.
        if (host != null) {
            host.addListener(this);
        }
    }


    @Override
    public void onSelectionChanged(final Object o) {
        // The cast throws if the selection is not a Broadcast.
        showBroadcast((Broadcast) o);
    }

    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        host = (BroadcastView) router;
    }


    @Override
    public boolean hasActions() {
        return isHostReady();
    }


    @Override
    public void showLoading() {
        if (isViewAttached()) {
            getView().setRefreshing(false);
        }
    }


    @Override
    public void showBroadcast(final Broadcast broadcast) {
        // The steps below read this.broadcast rather than the argument for the recording state and
        // the play menu.
        super.showBroadcast(broadcast);

        if (isViewAttached()) {
            RecordingDetailView view = getView();

            view.showEmpty();

            // A start or stop of 0 leaves the subtitle as it was.
            if (broadcast.getStart() != 0 && broadcast.getStop() != 0) {
                final String title = TimeUtils.formatTimeRange(broadcast.getStart(),
                        broadcast.getStop(), true, true, "EEEE, d. MMMM yyyy");
                view.setSubtitle(title);
            }

            Channel channel = broadcast.getChannel();

            // The replay activation date is shown only for channels with replay. The tablet flag
            // is set for every channel.
            if (channel.isReplayAvailable()) {
                view.setReplayActivationDate(channel.checkReplayActivationDate());
            }

            view.setTabletAvailable(channel.isOnTabletAvailable());

            Recording recording = broadcast.getRecording();

            // The order is quota warning, one refresh tick, status and buttons, then the play menu
            // for the current mode.
            showQuotaWarning(recording, view);
            // The scheduler is null only between detachView and the next attachView, and this
            // block runs only while a view is attached.
            scheduleRefresh(broadcast);
            showRecordingState(this.broadcast.getRecording(), view);

            view.updatePlayMenu(this.broadcast, mode);
        }
    }


    @Override
    public void onError(@NonNull final Exception e) {
        host.showError(e, false);
    }


    /**
     * Returns true for actions 0 to 3 and false for any other action.
     */
    @Override
    public boolean onActionSelected(final int action) {
        boolean handled = false;

        switch (action) {
            case 0: {
                // Action 0 stops the host's player, then starts playback at position 0 with the
                // current mode and the current time.
                host.stopPlayer();
                playbackController.startPlayback(broadcast, 0,
                        mode, 0L, System.currentTimeMillis()).execute();
                handled = true;
                break;
            }
            case 1: {
                playbackController.playOnChannel(broadcast, broadcast.getChannel(), 0).execute();
                handled = true;
                break;
            }
            // Actions 2 and 3 run through runChecked, and the router picks the handler inside the
            // callback. The action parameter is final so the anonymous class can capture it.
            case 2:// fall-through
            case 3: {
                playbackController.runChecked(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        actionRouter.routeByKind(broadcast, action);
                        return null;
                    }
                }).execute();
                handled = true;
                break;
            }
            default: {
                break;
            }
        }

        return handled;
    }


    @Override
    public boolean isHostReady() {
        return host.isActive();
    }


    /**
     * A single schedule success and a plan schedule success (below) take the same path: fetch the
     * recording again and notify the recordings observers.
     */
    @Override
    public void onScheduleSingleRecordingSuccess(@NotNull final Broadcast broadcast) {
        scheduleBroadcast(broadcast);
    }


    @Override
    public void onScheduleSingleRecordingFailure(@NonNull final BroadcastExceptionWrapper error) {
        // Shows the wrapped error's message. A null or empty message only empties the view,
        // because TextUtils.isEmpty covers both.
        showMessage(error.getError().getMessage());
    }


    @Override
    public void onSchedulePlansSuccess(@NotNull final Broadcast broadcast) {
        scheduleBroadcast(broadcast);
    }


    @Override
    public void onSchedulePlansFailure(@NotNull final BroadcastExceptionWrapper error) {
        showMessage(error.getError().getMessage());
    }


    @Override
    public void onDeleteRecordingSuccess(@Nullable final Broadcast broadcast) {
        // Both delete successes ignore their broadcast argument, which may be null, and act on
        // this.broadcast.
        handleDeleteResult(true);
    }


    @Override
    public void onDeleteRecordingFailure(@NonNull final RecordingExceptionWrapper error) {
        showMessage(error.getError().getMessage());
    }


    @Override
    public void onDeletePlanSuccess(@Nullable final Broadcast broadcast) {
        handleDeleteResult(true);
    }


    @Override
    public void onDeletePlanFailure(@NonNull final PlanExceptionWrapper error) {
        showMessage(error.getError().getMessage());
    }


    @Override
    public void onBroadcastUpdated(@NotNull final Broadcast broadcast) {
        host.updateBroadcast(broadcast);
    }


    @Override
    public void loadRecording() {
        // Does nothing until a broadcast has been shown.
        if (broadcast != null) {
            recordingFetcher.loadRecording(broadcast.getId(), new Function1<Recording, Unit>() {
                @Override
                public Unit invoke(final Recording recording) {
                    updateRecording(recording);
                    return null;
                }
            });
        }
    }


    @Override
    public void onTick() {
        // The redraw is posted to the handler instead of running in the caller. It checks for an
        // attached view when it runs, since the view may detach in between.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isViewAttached()) {
                    showRecordingState(broadcast.getRecording(), getView());
                }
            }
        });

    }


    @Override
    public void detachView(boolean keepAlive) {
        // The order is: stop and drop the timer, stop the updater, unregister from the host, then
        // let super detach the view.
        if (scheduler != null) {
            scheduler.stop();
        }
        scheduler = null;

        ticker.stop();

        if (host != null) {
            host.removeListener(this);
        }

        super.detachView(keepAlive);
    }


    /**
     * Schedules one tick. A future broadcast ticks at its start. A running one ticks at its stop,
     * plus the future window in mode 1. In mode 1, an ended broadcast still in the live window
     * ticks one second plus the window after its stop. For example, with now at 1000, stop at
     * 61000, mode 1 and a 30 s window, the delay is 60000 + 30000 = 90000 ms.
     */
    private void scheduleRefresh(final Broadcast broadcast) {
        final long now = System.currentTimeMillis();
        // TimeUtils gives the window in seconds; it is converted to milliseconds.
        final long futureWindow = TimeUnit.SECONDS.toMillis(
                TimeUtils.getFutureWindowSeconds());

        // not started yet: tick when it starts
        if (broadcast.getStart() > now) {
            scheduler.startOnce(broadcast.getStart() - now);
        }
        else if (broadcast.getStop() > now) {
            long timeScheduled = broadcast.getStop() - now;

            if (mode == 1) {
                timeScheduled += futureWindow;
            }

            scheduler.startOnce(timeScheduled);
        }
        else if (mode == 1 && TimeUtils.isWithinLiveWindow(broadcast)) {
            // stop - now is negative here, so the delay is the window plus 1000 ms, minus the time
            // since stop. For example, 10 s after stop with a 30 s window gives 21000 ms.
            scheduler.startOnce(1000L + futureWindow + broadcast.getStop() - now);
        }
    }


    /**
     * The recording argument feeds only the status text. The icon and buttons read the state from
     * this.broadcast's recording. A channel without a subscription shows only the how-to-watch
     * button.
     */
    private void showRecordingState(final Recording recording, final RecordingDetailView view) {
        view.removeExtraButtons();
        showRecordingStatus(view, recording);

        if (!broadcast.getChannel().isSubscribed()) {
            view.showHowToWatchButton();
        }
        else {
            // The broadcast's recording may be null here after updateRecording(null).
            final Recording.RecordingState state = Recording.getRecordingState(broadcast.getRecording());

            updateStatusIcon(view, broadcast, state);
            updateActionButtons(view, broadcast, state, mode);
        }
    }


    /**
     * The local mode hides the field and holds the broadcast type, not the presenter mode. Type 2
     * shows the recorded or scheduled status with the recording label. Otherwise the replay icon
     * is shown in two cases. One is when the channel's replay is active, the broadcast starts
     * after the replay activation date and the channel is recordable. The other is type 5 on a
     * recordable channel.
     */
    private void updateStatusIcon(final RecordingDetailView view, final Broadcast broadcast,
                                  final Recording.RecordingState state) {
        final Channel channel = broadcast.getChannel();
        final int mode = broadcast.getType();
        final boolean replayAvailable = channel.isReplayActive()
                && broadcast.getStart() > channel.getReplayActivationDate() && channel.isRecordable();
        int resource = ViewUtils.generateViewId();

        if (mode == 2) {
            if (state == Recording.RecordingState.RECORDED) {
                view.showRecordedStatus();
            }
            else {
                view.showScheduledStatus();
            }

            resource = R.string.media_controller_description_stb_recording;
        }
        else if (replayAvailable || (mode == 5 && channel.isRecordable())) {
            view.showReplayIcon();

            resource = R.string.media_controller_description_stb_replay;
        }

        view.setActionLabel(resource);
    }


    /**
     * Here mode is the presenter mode and type is the broadcast type. In mode 1, a type 2
     * broadcast gets no buttons while it is recording, or when it is recorded and still within the
     * live window.
     */
    private void updateActionButtons(final RecordingDetailView view, final Broadcast broadcast,
                                     final Recording.RecordingState state, final int mode) {
        final Channel channel = broadcast.getChannel();
        final int type = broadcast.getType();

        if (mode == 1 && type == 2
                && ((state == Recording.RecordingState.RECORDED && TimeUtils.isWithinLiveWindow(broadcast))
                || state == Recording.RecordingState.RECORDING)) {
            // do nothing
        }
        else {
            // Replay play buttons appear only for type 3 on a channel with active replay.
            final boolean replayAvailable = channel.isReplayActive() && type == 3;

            // The tablet and TV rows follow the same rules, each gated by its own channel flag and
            // skipped for type 5. Type 2 recorded shows play and type 2 recording shows record.
            // Failing those, replay shows play, and then type 1 shows record.
            if (channel.isOnTabletAvailable() && type != 5) {
                if (type == 2 && (state == Recording.RecordingState.RECORDED
                        || state == Recording.RecordingState.RECORDING)) {
                    if (state == Recording.RecordingState.RECORDED) {
                        view.showTabletPlayButton();
                    }
                    else {
                        view.showTabletRecordButton();
                    }
                }
                else if (replayAvailable) {
                    view.showTabletPlayButton();
                }
                else if (type == 1) {
                    view.showTabletRecordButton();
                }
            }

            // Same decision as the tablet block, applied to the TV buttons.
            if (channel.isStbPlayAvailable() && type != 5) {
                if (type == 2 && (state == Recording.RecordingState.RECORDED
                        || state == Recording.RecordingState.RECORDING)) {
                    if (state == Recording.RecordingState.RECORDED) {
                        view.showTvPlayButton();
                    }
                    else {
                        view.showTvRecordButton();
                    }
                }
                else if (replayAvailable) {
                    view.showTvPlayButton();
                }
                else if (type == 1) {
                    view.showTvRecordButton();
                }
            }
        }
    }


    private void sendRefreshMessage() {
        // Sends message 2, carrying the current broadcast, to the inherited handler.
        Message msg = handler.obtainMessage(2);
        msg.obj = broadcast;

        handler.sendMessage(msg);
    }


    private void scheduleBroadcast(@NotNull final Broadcast broadcast) {
        // The recording is refetched by id and reaches the view when the callback runs. The log
        // and the recordings change notice below run at once, without waiting for it.
        recordingFetcher.loadRecording(broadcast.getId(), new Function1<Recording, Unit>() {
            @Override
            public Unit invoke(final Recording recording) {
                updateRecording(recording);
                return null;
            }
        });
        TagLogger.error(logTag, "broadcastScheduleSucceeded#");
        analytics.notifyObserversByUri(AppConstants.RECORDINGS_URI);
    }


    private void handleDeleteResult(final Boolean result) {
        // result is a Boolean unboxed here, and both callers pass true.
        if (isViewAttached() && result) {
            // If the player holds this broadcast, it is stopped before the recording is cleared.
            long playerExternalId = PlayerManager.getInstance().getPlayerData().getBroadcastExternalId();

            if (broadcast.getExternalId() == playerExternalId) {
                host.stopPlayer();
            }

            // Clearing the recording redraws the view in its no-recording state.
            updateRecording(null);
        }

        // The refresh message, log and recordings change notice run even when no view is attached.
        sendRefreshMessage();
        TagLogger.error(logTag, "recordingDeletionSucceeded#");
        analytics.notifyObserversByUri(AppConstants.RECORDINGS_URI);
    }


    private void showMessage(final String message) {
        if (isViewAttached()) {
            RecordingDetailView view = getView();

            view.showEmpty();

            if (!TextUtils.isEmpty(message)) {
                view.showToast(message);
            }
        }
    }


    private void updateRecording(final Recording recording) {
        // The recording is stored in the broadcast even without a view, so the next showBroadcast
        // or tick shows it. A broadcast must already have been shown, because this.broadcast is
        // dereferenced.
        broadcast.setRecording(recording);

        if (isViewAttached()) {
            RecordingDetailView view = getView();

            view.showEmpty();
            showRecordingState(recording, view);
        }
    }


    private void showRecordingStatus(final RecordingDetailView view, final Recording recording) {
        // A null or unavailable recording shows no recording. States other than recorded,
        // scheduled and recording leave the status as it is.
        if (recording == null || !recording.isRecordingAvailable()) {
            view.showNoRecording();
        }
        else {
            final Recording.RecordingState state = recording.getState();

            if (state == Recording.RecordingState.RECORDED
                    || state == Recording.RecordingState.SCHEDULED
                    || state == Recording.RecordingState.RECORDING) {

                view.showRecordingState(recording.getCalculatedRecordingStateString());
            }
        }
    }


    /**
     * Handles a null recording. Only the over-quota state shows the warning, and nothing is hidden
     * otherwise.
     */
    private void showQuotaWarning(final Recording recording, final RecordingDetailView view) {
        if (recording != null
                && recording.getState() == Recording.RecordingState.OVER_QUOTA) {
            view.showOverQuota();
        }
    }

}
