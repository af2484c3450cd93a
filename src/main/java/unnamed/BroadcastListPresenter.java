/*
 * Presents one page of the programme guide bounded by startTime and endTime. The loader fetches
 * one broadcast list per channel row, and onDataLoaded stores it, hands it to the host GuideView2
 * and the attached grid, and sets nextRefreshTime from the earliest stop among each row's first
 * broadcast. Each onTimeElapsed tick either redraws the grid locally or, once nextRefreshTime has
 * passed, reloads through loadData. Recording changes are matched against element 0 of each row
 * and applied through updateRecording, sometimes after an asynchronous RecordingManager lookup.
 * attachView must run before any callback that uses the host view, and onDetach unhooks the
 * loader.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

import android.app.LoaderManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BroadcastListPresenter extends MvpLegacyBasePresenter<BroadcastGridView> implements BroadcastListContract {

	private static final String TAG = TagLogger.makeTag(BroadcastListPresenter.class);

	/**
	 * Loader for the page; results reach this presenter through the callback set in the
	 * constructor and cleared in onDetach.
	 */
	private final ChannelPageLoader guideSyncer;
	private final NavigationRouter recordingScheduler;
	private final Calendar calendar = Calendar.getInstance();

	private long startTime;
	private long endTime;
	/**
	 * Epoch millis when the next reload is due; Long.MAX_VALUE means no reload is pending.
	 */
	private long nextRefreshTime;
	private GuideView2 view;
	/**
	 * One inner list per channel row, where the outer index is the row position; lookups read only
	 * element 0 as that row's current broadcast. It starts empty so the size-based loops work
	 * before the first load.
	 */
	private List<List<Broadcast>> broadcasts = Collections.emptyList();
	private boolean filterActive = Preferences.isChannelTitleInsteadOfIcon();
	private FilterHelper filterHelper = new FilterHelperImpl();
	private RecordingManager recordingManager = new RecordingManagerImpl();

	@Override
	public void onItemClick(@NonNull Broadcast broadcast) {
		recordBroadcast(broadcast);
	}

	public BroadcastListPresenter(Context context, LoaderManager loaderManager,
								  long startTime, long endTime,
								  SystemManagementContextProvider systemManagementContextProvider,
								  AppNavigationRouter apExportRouter) {
		guideSyncer = new ChannelGuideLoader(context, loaderManager);
		// Registers this presenter so onDataLoaded, onError and onProgress arrive here.
		guideSyncer.onResult(this);
		this.startTime = startTime;
		this.endTime = endTime;
		filterHelper.registerListener(this);
		recordingScheduler = new NavigationRouterImpl(systemManagementContextProvider, apExportRouter);
	}

	@Override
	public void attachView(@NonNull ScreenRouter view) {
		this.view = (GuideView2) view;
	}

	@Override
	public void attachContract() {
		view.registerContract(this, BroadcastListContract.class);
	}

	@Override
	public void onDataLoaded(List<List<Broadcast>> data) {
		TagLogger.debug(TAG, "onDataLoadingFinished# " + new Date(startTime) + " Data: " + data);
		broadcasts = data;
		// isFilterAttached is true only while the grid is attached and reports itself empty.
		if (isFilterAttached()) {
			view.setBroadcasts(data);
		}
		view.setProgress(data == null ? 0 : data.size());
		if (isViewAttached()) {
			getView().setData(data);
		}
		// Null or empty data leaves nothing to refresh, so handleProgress will not reload until
		// new data arrives.
		if (data == null || data.isEmpty()) {
			nextRefreshTime = Long.MAX_VALUE;
		} else {
			long currentTime = System.currentTimeMillis();
			// A page that has already ended cannot have a broadcast stopping later. For example,
			// with endTime at 20:00 and the clock at 21:00, no refresh is scheduled.
			if (endTime > currentTime) {
				nextRefreshTime = calculateNextStopTime(data);
			} else {
				nextRefreshTime = Long.MAX_VALUE;
			}
		}
	}

	@Override
	public void onError(Exception t) {
		view.showError(t);
		if (isViewAttached()) {
			getView().showLoadError(t);
		}
	}

	@Override
	public void onRefresh() {
		loadData(System.currentTimeMillis(), view.getFilterBundle());
	}

	@Override
	public void onProgress(int value) {
		view.setProgress(value);
	}

	/**
	 * Does nothing while the host has no filter, the loader is still busy or the host is syncing.
	 */
	private void loadData(long time, @NonNull Bundle bundle) {
		TagLogger.info(TAG, "loadData# is filter attached: " +view.hasFilter() + " guide per day sync is in the progress: " + guideSyncer.isLoading());
		if (!view.hasFilter() || guideSyncer.isLoading() || view.isSyncing()) {
			return;
		}
		TagLogger.info(TAG, "loadData# " + new Date(time) + " Filter: " + bundle);
		// Clamps the request start into the page. For a page from 18:00 to 20:00, a time of 19:15
		// requests 19:15–20:00, while 17:00 or 21:00 requests 18:00–20:00.
		long timeToStart = startTime > time || time > endTime ? startTime : time;
		guideSyncer.requestPageData(timeToStart, endTime, bundle);
	}

	@Override
	public void onTimeElapsed(long time) {
		// checkEarlyExit may already have redrawn the grid or recomputed the refresh time;
		// handleProgress runs only when it did neither.
		boolean earlyExitToUpdateListLocally = checkEarlyExit(time);
		TagLogger.debug(TAG, "timeElapsedToUpdateList# earlyExit: " + earlyExitToUpdateListLocally);
		if (!earlyExitToUpdateListLocally) {
			handleProgress(time);
		}
	}

	@Override
	public boolean isFilterAttached() {
		return isViewAttached() && getView().isEmpty();
	}

	@Override
	public void onChannelRemoved(int channelPosition) {
		if (isViewAttached()) {
			getView().selectDay(channelPosition);
		}
	}

	/**
	 * Callback from RecordingManager. The position may be outdated if broadcasts was replaced in
	 * the meantime, so it is bounds-checked, and the recording is applied only when the row's
	 * first broadcast still has the same external id.
	 */
	private void onRecordingFound(@NonNull Recording recording, int position) {
		if (position >= broadcasts.size()) {
			return;
		}
		Broadcast oldBroadcast = broadcasts.get(position).get(0);
		if (oldBroadcast.getExternalId() == recording.getBroadcastExternalId()) {
			updateRecording(position, oldBroadcast, recording);
		}
	}

	@Override
	public void onFilterChanged(@NonNull VoFilterDrawerBundle filter) {
		loadData(System.currentTimeMillis(), new FilterDrawerBundleMapper().convertFromDomain(filter));
	}

	@Override
	public void onBroadcastUpdated(Broadcast broadcast) {
		long broadcastTime = broadcast.getStart();
		// Accepts only broadcasts that both start and stop inside the page.
		boolean isInPageRange = startTime <= broadcastTime && broadcastTime <= endTime && endTime >= broadcast.getStop();
		if (!isInPageRange) {
			return;
		}
		int position = findBroadcastIndex(broadcast.getExternalId(), broadcasts);
		if (position >= 0) {
			List<Broadcast> broadcastList = broadcasts.get(position);
			if (broadcastList != null) {
				// Replaces the row's current broadcast in place; neither view is notified here.
				broadcastList.set(0, broadcast);
			}
		}
	}

	@Override
	public boolean hasBroadcastInList(Broadcast broadcast) {
		// This is not a pure query: on an id match, matchBroadcast also clears or requests that
		// row's recording.
		boolean hasBroadcast = false;
		int size = broadcasts.size();
		for (int i = 0; i < size; i++) {
			Broadcast oldBroadcast =  broadcasts.get(i).get(0);
			Recording oldRecording = oldBroadcast.getRecording();
			if (matchBroadcast(broadcast, oldBroadcast, oldRecording, i)) {
				hasBroadcast = true;
				break;
			}
		}
		return hasBroadcast;
	}

	@Override
	public void onRecordingPlanChanged(Broadcast broadcast, long planId) {
		Channel newChannel = broadcast.getChannel();
		int size = broadcasts.size();
		for (int i = 0; i < size; i++) {
			Broadcast oldBroadcast =  broadcasts.get(i).get(0);
			Recording oldRecording = oldBroadcast.getRecording();
			Channel oldChannel = oldBroadcast.getChannel();
			if (matchBroadcast(broadcast, oldBroadcast, oldRecording, i)) {
				break;
			}
			if (oldChannel.getId() != newChannel.getId()) {
				continue;
			}
			if (oldRecording == null || oldRecording.getPlanId() != planId) {
				recordingManager.requestRecording(oldBroadcast.getId(), planId, i, new Function2<Recording, Integer, Unit>() {
					@Override
					public Unit invoke(Recording recording, Integer position) {
						onRecordingFound(recording, position);
						return null;
					}
				});
			} else {
				updateRecording(i, oldBroadcast, null);
			}
			break;
		}
	}

	@Override
	public void onChannelActivated(String title, long channelId, boolean activated) {
		filterHelper.applyChannelFilter(new String[] {title}, broadcasts, activated, channelId);
	}

	/**
	 * Both passes share callId, so every channel in one filter call gets the same activation id.
	 */
	@Override
	public void onChannelsFiltered(String[] channelsActivated, String[] channelsDeactivated, long callId) {
		if (broadcasts != null && !broadcasts.isEmpty()) {
			filterHelper.applyChannelFilter(channelsActivated, broadcasts, true, callId);
			filterHelper.applyChannelFilter(channelsDeactivated, broadcasts, false, callId);
		}
	}

	@Override
	public void setChannelsActivation(@NonNull List<Integer> channelIds, boolean activated, long activationId) {
		for (int provId : channelIds) {
			List<Broadcast> channelBroadcast = broadcasts.get(provId);
			int count = channelBroadcast.size();
			for (int i = 0; i < count; i++) {
				Channel channel = channelBroadcast.get(i).getChannel();
				if (activated) {
					channel.setActivation(activationId);
				} else {
					channel.setActivation(0);
				}
				TagLogger.debug(TAG, "Channel: " + channel + " activated: " + activated);
			}
		}
	}

	@Override
	public void onChannelsRemoved(@NonNull List<Integer> channelIds) {
		if (isViewAttached()) {
			BroadcastGridView gridView = getView();
			for (int id : channelIds) {
				gridView.setDayOffset(id);
			}
		}
	}

	@Override
	public void setFilterActive(boolean filterActive) {
		this.filterActive = filterActive;
	}

	@Override
	public boolean isFilterActive() {
		return filterActive;
	}

	/**
	 * A null recording clears the broadcast's recording. The grid is told which row changed, and
	 * the host receives the updated broadcast.
	 */
	private void updateRecording(int position, Broadcast oldBroadcast, Recording recording) {
		oldBroadcast.setRecording(recording);
		if (isViewAttached()) {
			getView().setChannelCount(position);
		}
		view.updateBroadcast(oldBroadcast);
	}

	/**
	 * Returns the earliest stop time among each row's first broadcast, capped at endTime. For
	 * example, stops at 18:30 and 18:45 on a page ending 20:00 give 18:30. A row whose size is not
	 * two is only logged.
	 */
	private long calculateNextStopTime(List<List<Broadcast>> data) {
		long requestTime = Long.MAX_VALUE;
		if (data == null) {
			return requestTime;
		}
		long timeToUpdate = Long.MAX_VALUE;
		for (List<Broadcast> broadcasts : data) {
			int size = broadcasts.size();
			Broadcast broadcast = broadcasts.get(0);
			// each channel is expected to hold exactly two broadcasts
			if (size > 2 || size <= 1) {
				if (!broadcasts.isEmpty()) {
					TagLogger.warn(TAG, "Broadcast : " + broadcast.toString());
					TagLogger.warn(TAG, "Channel title: " + broadcast.getChannel().toString());
				}
				String errorMessage = "The size of the list of broadcasts can't be less then 2: " + size;
				TagLogger.error(TAG, errorMessage);
			}
			if (broadcast != null) {
				timeToUpdate = Math.min(timeToUpdate, broadcast.getStop());
			}
		}
		// I take the date when the whole page stops as the maximum (restart)
		requestTime = Math.min(timeToUpdate, endTime);
		TagLogger.debug(TAG, " Time when next broadcast will finish is: " + new Date(requestTime));
		return requestTime;
	}

	/**
	 * Compares times at whole-minute granularity. It exits early when the tick lies after the page
	 * (outside its stop minute) or before it (outside its start minute). It also exits early and
	 * redraws at a :00 or :30 tick that falls in the page's stop minute, or in its start minute
	 * while the page runs and a refresh is pending; that last case also recomputes
	 * nextRefreshTime.
	 */
	private boolean checkEarlyExit(long time) {
		long stopTime = TimeUnit.MILLISECONDS.toMinutes(endTime);
		long startTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(startTime);
		long currentMinutes = TimeUnit.MILLISECONDS.toMinutes(time);
		boolean halfHourMarkReached = isHalfHourMark(time);
		TagLogger.debug(TAG, "checkEarlyExitToUpdateListLocally# halfHourPassed: " + halfHourMarkReached + " "
				+ "stopMinutes: " + stopTime + " currentMinutes: " + currentMinutes + " pageStop:" + endTime);
		boolean exitEarly = false;
		// A tick at 20:00:30 on a page ending 20:00:00 skips this branch because the minutes are
		// equal. It then falls to the half-hour branch below, which redraws the grid.
		if (endTime < time && currentMinutes != stopTime) {
			// the current time is past the end of the page
			exitEarly = true;
		} else if (startTime > time && currentMinutes != startTimeInMinutes) {
			// the current time is before the start of the page
			exitEarly = true;
		} else if (halfHourMarkReached && stopTime == currentMinutes) {
			TagLogger.debug(TAG, " One minute passed!!!! Update progress!");
			if (isViewAttached()) {
				getView().clearGrid();
			}
			exitEarly = true;
		} else if (halfHourMarkReached && startTimeInMinutes == currentMinutes
				&& endTime > time && nextRefreshTime > time) {
			TagLogger.debug(TAG, " Search for next broadcast which finished for a channel! Update broadcasts!");
			if (isViewAttached()) {
				getView().clearGrid();
			}
			nextRefreshTime = calculateNextStopTime(broadcasts);
			exitEarly = true;
			TagLogger.debug(TAG, "checkEarlyExitToUpdateListLocally# notifyDataSetChangedInAdapter and " +
					"mTimeToRestartBroadcastLoader: " + nextRefreshTime);
		}
		return exitEarly;
	}

	private boolean isHalfHourMark(long time) {
		// Reads the minute in the shared Calendar's default time zone. For example, 18:30 gives
		// true and 18:31 gives false.
		calendar.setTimeInMillis(time);
		int minutes = calendar.get(Calendar.MINUTE);
		return minutes == 0 || minutes == 30;
	}

	/**
	 * Before nextRefreshTime the grid is only redrawn. At or after it, the grid is shown and data
	 * is reloaded from the current time.
	 */
	private void handleProgress(long time) {
		if (nextRefreshTime > time) {
			TagLogger.info(TAG, "notifyDataSetChangedInAdapter# ");
			if (isViewAttached()) {
				getView().clearGrid();
			}
			return;
		}

		TagLogger.info(TAG, "handleProgressInTheList# time to restart: " + new Date(nextRefreshTime) + " current time: " + new Date(time));
		// Cleared before loadData so later ticks do not reload again. If loadData skips the
		// request, no reload is retried until onDataLoaded sets a new time.
		nextRefreshTime = Long.MAX_VALUE;
		if (isViewAttached()) {
			getView().showGrid();
		}
		loadData(time, view.getFilterBundle());
	}


	@Override
	public void showMorePopup(@NonNull View v, @NonNull Broadcast broadcast, int backgroundId) {
		view.handleBroadcastClick(v, broadcast, backgroundId);
	}

	public void recordBroadcast(@NonNull Broadcast broadcast) {
		// Host interaction is disabled before the broadcast details action runs.
		view.setInteractive(false);
		recordingScheduler.showBroadcastDetails(new BroadcastActionFactory().create(broadcast), 0).execute();
	}

	/**
	 * Matches by id. An existing recording is cleared; otherwise one is requested asynchronously
	 * and applied through onRecordingFound at this position.
	 */
	private boolean matchBroadcast(Broadcast broadcast, Broadcast oldBroadcast, Recording oldRecording, int position) {
		boolean matchBroadcast = false;
		if (oldBroadcast.getId() == broadcast.getId()) {
			if (oldRecording != null) {
				updateRecording(position, oldBroadcast, null);
			} else {
				recordingManager.requestRecording(oldBroadcast.getId(), position, new Function2<Recording, Integer, Unit>() {
					@Override
					public Unit invoke(Recording recording, Integer position) {
						onRecordingFound(recording, position);
						return null;
					}
				});
			}
			matchBroadcast = true;
		}
		return matchBroadcast;
	}

	/**
	 * Linear scan over each row's first broadcast by external id. It returns the first matching
	 * row index, or -1 when there is none.
	 */
	private int findBroadcastIndex(long code, List<List<Broadcast>> broadcasts) {
		int index = -1;
		int count = 0;
		for (List<Broadcast> broadcastList : broadcasts) {
			Broadcast broadcast = broadcastList.get(0);
			if (broadcast.getExternalId() == code) {
				index = count;
				break;
			}
			count++;
		}
		return index;
	}

	@Override
	public List<List<Broadcast>> getBroadcasts() {
		return broadcasts;
	}

	@Override
	public void saveBroadcasts(List<List<Broadcast>> broadcasts) {
		this.broadcasts = broadcasts;
	}

	/**
	 * The page is gone: loads still running report to no one.
	 */
	@Override
	public void onDetach() {
		guideSyncer.onResult(null);
	}

	@Override
	public int getPosition() {
		return view.getCurrentPosition();
	}

	@Override
	public void setPosition(int position) {
		view.setPosition(position);
	}
}
