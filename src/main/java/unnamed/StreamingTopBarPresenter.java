/*
 * Builds and drives the top bar shown over the streaming player. The constructor wires a
 * PresenterMediator with replay, recording, series-recording and broadcast-selection presenters,
 * and picks the main, language and stream presenters from its two flags. At run time setData
 * stores the StreamBroadcastWrapper that later renders read. buildBroadcastInfo turns that wrapper
 * into a StreamingTopBarState for the attached view, taking the subtitle and time strings from
 * StreamingTopBarDelegate. Button clicks go out through the mediator, while recording and restart
 * events reload or clear the broadcast's recording and redraw the bar; setData must run before any
 * method that reads broadcastWrapper.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.EpisodeInfo;
import com.alrimex.ch.tv.android.model.Recording;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.support.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class StreamingTopBarPresenter
		extends MvpLegacyBasePresenter<StreamingTopBarContract.View>
		implements StreamingTopBarContract.Presenter {

	/**
	 * Queried by broadcast id in loadRecordingState; its callback applies the result to the
	 * current broadcast.
	 */
	private final RecordingManager recordingRepository;
	private final StreamingTopBarDelegate delegate;
	private final boolean playbackOnly;
	private final PresenterMediator mediator;

	private StreamBroadcastWrapper broadcastWrapper;
	/**
	 * Player-side mediator set by setMediator, separate from getView(); it receives wrapper
	 * updates, fullscreen and indicator requests, and stays null until setMediator runs.
	 */
	private StreamingContract.Mediator view;

	public StreamingTopBarPresenter(Context context, FragmentManager fragmentManager,
	                                LoaderManager loaderManager, boolean isPlaybackOnly,
	                                boolean isStreaming) {

		this.recordingRepository = new RecordingManagerImpl();
		this.delegate = new StreamingTopBarDelegate();
		this.playbackOnly = isStreaming;

		mediator = new PresenterMediator(context);
		mediator.register(this);

		// A separate StreamingPresenterFactory instance is built for this listener. It is
		// registered as the selection listener and may also become the main presenter.
		BroadcastSelectedListener broadcastSelectedListener = new StreamingPresenterFactory(fragmentManager, mediator,
				new SingleRecordingDeleteLoader(context, loaderManager, mediator));

		ReplayPresenter replayPresenter = new ReplayPresenter(fragmentManager, mediator,
				new ReplayLoader(context, loaderManager, mediator));

		// Shared by the recording and series presenters; the replay presenter hears its changes
		// and broadcastSelectedListener its selections.
		BroadcastModelHolder broadcastModelHolder = new BroadcastInteractor();
		broadcastModelHolder.setChangedListener(replayPresenter);
		broadcastModelHolder.setSelectedListener(broadcastSelectedListener);

		RecordingPresenter recordingPresenter = new RecordingPresenter(fragmentManager, mediator,
				broadcastModelHolder, new RecordingLoader(context, loaderManager, mediator));

		SeriesRecordingPresenter miniPlayerPresenter = new SeriesRecordingPresenter(fragmentManager, mediator, broadcastModelHolder,
				new MiniPlayerLoader(context, loaderManager, mediator));

		// Used only as the language presenter below.
		BroadcastSelectedListener channelPresenter = new StreamingPresenterFactory(fragmentManager, mediator,
				new SingleRecordingDeleteLoader(context, loaderManager, mediator));

		mediator.addReplayPresenter(replayPresenter);
		mediator.addMiniPlayerPresenter(miniPlayerPresenter);
		mediator.addBroadcastSelectedListener(broadcastSelectedListener);
		// With isStreaming true the selection listener is the main presenter; otherwise
		// recordingPresenter is.
		mediator.setMainPresenter(isStreaming ? broadcastSelectedListener : recordingPresenter);

		// Real presenters are used unless isPlaybackOnly is true and isStreaming is false. That
		// one combination gets NullLanguagePresenter here and NullStreamPresenter below.
		mediator.setLanguagePresenter(isStreaming || !isPlaybackOnly ?
				channelPresenter : new NullLanguagePresenter());

		mediator.setStreamPresenter(isStreaming || !isPlaybackOnly ?
				new UrlStreamPresenter(new UrlInteractor()) : new NullStreamPresenter());
	}

	/**
	 * Registered with the player's hub, which drives it through setMediator; no screen router.
	 */
	@Override
	public void setHost(ScreenRouter router) {
	}

	@Override
	public void setMediator(Mediator screenRouter) {
		// A null argument becomes NoOpStreamingListener, so later calls on view need no null
		// check. A non-null argument must implement StreamingContract.Mediator or the cast throws.
		view = (StreamingContract.Mediator) (screenRouter != null ? screenRouter : new NoOpStreamingListener());
	}

	@Override
	public void setData(@NonNull StreamBroadcastWrapper broadcastWrapper) {
		// Stored even with no view attached, so the next state build still sees it.
		this.broadcastWrapper = broadcastWrapper;
		if (isViewAttached()) {
			getView().invalidateWithNewData(buildBroadcastInfo());
		}
	}

	@Override
	public void loadAudioLanguages() {
		// The mediator is queried before the attachment check, so setMediator must already have
		// run.
		List<String> allAudioLanguages = view.getAudioDescriptions();
		if (isViewAttached()) {
			showAudioLanguages(allAudioLanguages);
		}
	}

	@Override
	public void handleButtonClick(int control) {
		switch (control) {
			case 0:
				Broadcast broadcast = broadcastWrapper.getBroadcast();
				Recording recording = broadcast.getRecording();
				boolean isRecording = recording != null && recording.isInRecordableState();
				// Mode 3 only when a recording exists and is in a recordable state; a null
				// recording gives mode 2.
				int playerMode = isRecording ? 3 : 2;
				mediator.playBroadcast(broadcast, playerMode);
				break;
			case 2:
				// The logo's quick zapper is ignored when playbackOnly is set. Control values not
				// listed here are ignored.
				if (!playbackOnly) mediator.toggleQuickZapper();
				break;
			case 3:
				mediator.openAudioLanguagesDialog();
				break;
			case 1:
				mediator.toggleBroadcastDetails();
				break;
		}
	}

	@Override
	public void updateStreamState(boolean paused) {
		if (isViewAttached()) {
			getView().onStreamTypeChanged(paused, broadcastWrapper.getBroadcast().getStreamType());
		}
	}

	@Override
	public void videoStarted() {
		if (isViewAttached()) {
			getView().toggleComplexView();
		}
	}

	@Override
	public void onPlaybackStateChanged(boolean isPlaying) {
		if (isViewAttached()) {
			getView().updateInfoText(isPlaying);
		}
	}

	@Override
	public void onLoadingFinished() {
		if (isViewAttached()) {
			getView().toggleRecordingSelected();
		}
	}

	@Override
	public void onRecordingChanged(@NotNull Broadcast broadcast) {
		loadRecordingState(broadcast);
	}

	@Override
	public void onRecordingUpdated(@NotNull Broadcast broadcast) {
		loadRecordingState(broadcast);
	}

	@Override
	public void onRestartRequested(@Nullable Broadcast broadcast) {
		// The broadcast argument is ignored; the wrapper's current broadcast has its recording
		// cleared and the bar is redrawn.
		startStream(true);
	}

	@Override
	public void onRestartFromBeginning(@Nullable Broadcast broadcast) {
		startStream(true);
	}

	@Override
	public void onOpenFullscreen() {
		view.openFullscreen();
	}

	@Override
	public void onMarkerEvent(@NonNull BroadcastExceptionWrapper marker) {
		view.showIndicator(R.drawable.custom_non_bookmark_active_ic, true);
	}

	@Override
	public void onMarkerEventDone(@NotNull BroadcastExceptionWrapper broadcast) {
		view.showIndicator(R.drawable.custom_non_bookmark_active_ic, true);
	}

	@Override
	public void onBookmarkEvent(@NonNull RecordingExceptionWrapper bookmark) {
		view.showIndicator(R.drawable.custom_non_bookmark_active_ic, true);
	}

	@Override
	public void onRestartEvent(@NonNull PlanExceptionWrapper recordPlan) {
		view.showIndicator(R.drawable.custom_non_bookmark_active_ic, true);
	}

	@Override
	public void onBroadcastChanged(@NonNull final Broadcast broadcast) {
		mediator.notifyBroadcast(broadcast);
	}

	/**
	 * The Broadcast inside the wrapper is changed in place, the state is rebuilt so title, icon
	 * and flags match the new recording, and the updated wrapper goes to the mediator.
	 */
	private void applyRecording(Broadcast broadcast, Recording recording, StreamingTopBarContract.View view) {
		broadcast.setRecording(recording);
		view.invalidateWithNewData(buildBroadcastInfo());
		this.view.updateWrapper(broadcastWrapper);
	}

	/**
	 * The view is read before the check but only used once isViewAttached passes. The false branch
	 * only toggles recording selection.
	 */
	private void startStream(final boolean havingProgress) {
		final StreamingTopBarContract.View view = getView();
		if (!isViewAttached()) {
			return;
		}

		if (havingProgress) {
			applyRecording(broadcastWrapper.getBroadcast(), null, view);
		} else {
			view.toggleRecordingSelected();
		}
	}

	private void loadRecordingState(@NotNull Broadcast broadcast) {
		// The callback ignores the broadcast passed in and applies the result to whichever
		// broadcast the wrapper holds when it fires. It checks attachment at that moment, not at
		// request time.
		recordingRepository.loadRecording(broadcast.getId(),
				new Function1<Recording, Unit>() {
					@Override
					public Unit invoke(Recording input) {
						StreamingTopBarContract.View view = getView();
						if (isViewAttached()) {
							Broadcast broadcast = broadcastWrapper.getBroadcast();
							applyRecording(broadcast, input, view);

						}
						return null;
					}
				});
	}

	private StreamingTopBarState buildBroadcastInfo() {
		Broadcast broadcast = broadcastWrapper.getBroadcast();
		// The subtitle is channel name, date and time joined by two spaces, for example "Name
		// 05.03.2021  " followed by the broadcast time text.
		return new StreamingTopBarState(
				buildTitle(broadcast),
				broadcast.getChannel().getExternalId(),
				getStreamIconRes(broadcast),
				canStartReplay(broadcast),
				isRecorded(broadcast),
				delegate.buildSubtitle(broadcast.getChannel().getName(),
						broadcast.getStart(),
						broadcast.getStop()),
				delegate.buildTime(broadcast.getStart(), broadcast.getStop())
		);
	}

	private String buildTitle(@NonNull Broadcast broadcast) {
		StringBuilder text = new StringBuilder(broadcast.getTitle());

		Recording recording = broadcast.getRecording();
		// For type 2 the recording must be non-null here. A series gets a space and then either an
		// episode tag or the recording's formatted start, so season 3, episode 7 appends " S03
		// E07".
		if (broadcast.getType() == 2 && recording.isSeries()) {
			text.append(" ");

			if (broadcast.hasEpisodeInfo()) {
				EpisodeInfo episodeInfo = broadcast.getEpisodeInfo();
				text.append(String.format("S%1$02d E%2$02d",
						episodeInfo.getEpisodeSeason(), episodeInfo.getEpisodeCurrent()));

			} else {
				text.append(TimeUtils.formatDateTime(recording.getStart(), DeviceUtils.isTablet()));
			}
		}

		return text.toString();
	}

	private int getStreamIconRes(@NonNull Broadcast broadcast) {
		switch (broadcast.getStreamType()) {
			// Stream type 6 requires a non-null recording. Types other than 6 and 2 get the live
			// icon.
			case 6:
				return broadcast.getRecording().isSeries() ?
						R.drawable.season_info_bg : R.drawable.movie_info_bg;
			case 2:
				return R.drawable.replay_info_bg;
			default:
				return R.drawable.live_info_bg;
		}
	}

	private boolean canStartReplay(@NonNull Broadcast broadcast) {
		Recording recording = broadcast.getRecording();
		// A missing recording counts as UNKNOWN, which matches neither RECORDED nor RECORDING.
		Recording.RecordingState state = recording != null ?
				recording.getState() : Recording.RecordingState.UNKNOWN;

		// Non-recordable channels never allow replay. Recordable ones allow it when recorded or
		// recording, or when replay is active and the activation date is strictly before the
		// start, so activation 1000 and start 1000 give false.
		if (broadcast.getChannel().isRecordable()) {
			if (state == Recording.RecordingState.RECORDED || state == Recording.RecordingState.RECORDING) {
				return true;
			}

			boolean replayActive = broadcast.getChannel().isReplayActive();
			return replayActive && broadcast.getChannel().getReplayActivationDate() < broadcast.getStart();
		}

		return false;
	}

	private boolean isRecorded(@NonNull Broadcast broadcast) {
		Recording recording = broadcast.getRecording();
		Recording.RecordingState state = recording != null ?
				recording.getState() : Recording.RecordingState.UNKNOWN;
		// Uses the same state test as the first branch of canStartReplay, without the replay-date
		// fallback.
		return broadcast.getChannel().isRecordable() &&
				(state == Recording.RecordingState.RECORDED || state == Recording.RecordingState.RECORDING);
	}

	private void showAudioLanguages(List<String> languages) {
		// An empty or single-language list hides the button; two or more show it.
		if (languages.size() > 1) {
			getView().showAudioBtn();
		} else {
			getView().hideAudioBtn();
		}
	}
}
