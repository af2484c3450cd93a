/*
 * Shows one page of a single-channel TV guide and works out where that page should scroll.
 * `loadEpgData` asks the sync manager for one day of guide data for the channel.
 * `onLoadingSucceeded` then asks the page data interactor for the broadcasts, and the interactor
 * answers through `success` or `failed`. A result replaces `mBroadcasts`, goes to the view and is
 * reported to the mediator. A timer is also armed at the stop time of the on-air broadcast, and
 * `resetLiveBroadcastTimer` redraws the live cell and re-arms the timer.
 * `setSingleChannelGuidePageData` must run before any method that reads the channel, because the
 * `Delegates.notNull()` delegate throws `IllegalStateException` when it is read while unset.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleChannelGuidePagePresenterImpl 
	extends MvpLegacyBasePresenter<SingleChannelGuidePageView> 
	implements SingleChannelGuidePagePresenter, DataOperationStateCallback<List<? extends Broadcast>, Exception> {

	/**
	 * Property metadata for `mChannel`, passed as the `KProperty` argument to every
	 * `getValue`/`setValue` call on `mChannelDelegate`.
	 */
	static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleChannelGuidePagePresenterImpl.class), "mChannel", "getMChannel()Lcom/alrimex/ch/tv/android/model/Channel;"))};

	private static final String LOG_TAG = TagLogger.makeLogTag(SingleChannelGuidePagePresenterImpl.class);

	/**
	 * One static `Calendar` is shared by all instances; `scrollToPrimeTimePosition` overwrites its
	 * time for each broadcast it checks.
	 */
	private static final Calendar CALENDAR = Calendar.getInstance();

	@NotNull
	private final Context context;

	@NotNull
	private final LoaderManager loaderManager;

	private final NavigationRouter actionFactory;
	private final GuideNodesSyncManager mGuideNodesSyncManager;
	/**
	 * Starts empty, so the size and emptiness checks work before any data arrives. `success`
	 * replaces it with a mutable copy, which `onBcdLoadFinished` then updates in place.
	 */
	private List<Broadcast> mBroadcasts;
	private final SingleChannelGuidePageDataInteractor mPageDataInteractor;
	private final SingleChannelGuidePageTimerInteractor mLiveBroadcastTimer;

	/**
	 * Stays null unless the given mediator is a `SingleChannelGuideMediator`, so every use is
	 * null-checked.
	 */
	private SingleChannelGuideMediator mMediator;

	/**
	 * Start and stop of the page's time range, in epoch milliseconds; the values are turned into
	 * `Date` for logging.
	 */
	private long mStart;
	private long mStop;
	private int mPosition;
	/**
	 * Backs `getMChannel`/`setMChannel`; reading it before the first `setMChannel` throws.
	 */
	private final ReadWriteProperty mChannelDelegate;

	/**
	 * Pixel height of one row. All offset math takes `itemCount * ITEM_HEIGHT` as the full list
	 * height.
	 */
	private final int ITEM_HEIGHT;

	public static final SingleChannelGuidePagePresenterImpl.Companion companion = new SingleChannelGuidePagePresenterImpl.Companion(null);

	@NotNull
	public final Context getContext() {
		return this.context;
	}

	@NotNull
	public final LoaderManager getLoaderManager() {
		return this.loaderManager;
	}

	public SingleChannelGuidePagePresenterImpl(@NotNull Context context, @NotNull LoaderManager loaderManager, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
		super();
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(loaderManager, "loaderManager");
		Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
		Intrinsics.checkParameterIsNotNull(router, "router");
		this.context = context;
		this.loaderManager = loaderManager;
		this.actionFactory = (NavigationRouter)(new NavigationRouterImpl(contextProvider, router));
		this.mGuideNodesSyncManager = GuideNodesSyncManager.getInstance();
		this.mChannelDelegate = Delegates.INSTANCE.notNull();
		List emptyBroadcasts = (List)(new ArrayList());
		this.mBroadcasts = emptyBroadcasts;
		// Both interactors get this presenter registered so they can call back into it; the timer
		// interactor is built with the main `Looper`.
		SingleChannelGuidePageDataInteractor dataInteractor = (SingleChannelGuidePageDataInteractor)(new SingleChannelGuidePageDataInteractorImpl(context, loaderManager));
		this.mPageDataInteractor = dataInteractor;
		this.mPageDataInteractor.registerPresenter(this);
		SingleChannelGuidePageTimerInteractor timerInteractor = (SingleChannelGuidePageTimerInteractor)(new SingleChannelGuidePageTimerInteractorImpl(Looper.getMainLooper()));
		this.mLiveBroadcastTimer = timerInteractor;
		this.mLiveBroadcastTimer.registerPresenter(this);
		this.ITEM_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.tv_guide_item_height);
	}

	@Override
	public void setMediator(@Nullable Mediator mediator) {
		SingleChannelGuideMediator singleChannelMediator;
		// `instanceof` is also false for null, so passing null or any other mediator type clears
		// `mMediator`.
		if(!(mediator instanceof SingleChannelGuideMediator)) {
			singleChannelMediator = null;
		} else {
			singleChannelMediator = (SingleChannelGuideMediator)mediator;
		}

		this.mMediator = singleChannelMediator;
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		// Stops the live timer so it does not keep firing after the view is gone.
		this.mLiveBroadcastTimer.stopTimer();
	}

	@Override
	public void loadData() {
		// Uses the channel and start stored by `setSingleChannelGuidePageData`.
		this.loadEpgData(this.getMChannel(), this.mStart);
	}

	@Override
	public void reloadData() {
		// Skips the sync request and goes straight to asking for page data, and only while the
		// page is visible to the user.
		if(this.isPageVisible()) {
			onLoadingSucceeded();
		}

	}

	@Override
	public void onPageSelected(int offsetPercentage) {
		// An empty list would give offset 0 anyway; this check also skips the view call.
		if(!this.mBroadcasts.isEmpty()) {
			SingleChannelGuidePageView view = this.getView();
			if(view != null) {
				view.onPageSelected(this.calculateOffset(this.mBroadcasts.size(), offsetPercentage));
			}
		}

	}

	@Override
	public void setSingleChannelGuidePageData(@NotNull Channel channel, long start, long stop, int position) {
		Intrinsics.checkParameterIsNotNull(channel, "channel");
		this.setMChannel(channel);
		this.mStart = start;
		this.mStop = stop;
		this.mPosition = position;
	}

	@Override
	public void scrollListByOffset() {
		if(this.mBroadcasts.isEmpty()) {
			TagLogger.warn(
				LOG_TAG,
				"scrollListByOffset# early exit as no broadcasts exist...");
		} else {
			int offsetPercentage = 0;
			SingleChannelGuideMediator mediator = this.mMediator;
			if(mediator != null) {
				offsetPercentage = mediator.getMainContentScrollOffsetPercentage();
			}

			// Priority order: a nonzero saved offset wins; otherwise today's page scrolls to the
			// live broadcast and any other day scrolls to prime time. A saved offset of exactly 0
			// counts as no saved offset.
			if(!(
				handleScrollToUserScrolledPosition(this.mBroadcasts.size(), offsetPercentage)
			)) {
				// Checks whether the page's start time falls on today's date.
				if(DateUtils.isToday(this.mStart)) {
					int livePosition = this.findIndexLiveBroadcast((List)this.mBroadcasts);
					// When nothing is on air (-1), the list is left where it is.
					if(livePosition >= 0) {
						scrollToLivePosition(livePosition, this.mBroadcasts.size());
					}
				} else {
					scrollToPrimeTimePosition((List)this.mBroadcasts);
				}
			}
		}

	}

	private final void loadEpgData(Channel channel,long start) {
		TagLogger.debug(
			LOG_TAG,
			"loadData# mChannel = "
				+ channel
				+ ", start = "
				+ new Date(start)
				+ ", stop = "
				+ new Date(this.mStop));
		// Requests one day from `start` for this channel's external id only; `mStop` is not part
		// of this request.
		this.mGuideNodesSyncManager.requestMiniEpgDataForOneDayFromStartAsync(start,
			(List)CollectionsKt.listOf(channel.getExternalId()));
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			// The time line takes no touches from the request on, until the mediator hears of the
			// result.
			mediator.toggleTimeLineTouchable(false);
		}

	}

	@Override
	public void setMainContentScrollOffsetPercentage(int offset) {
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			mediator.setMainContentScrollOffsetPercentage(offset);
		}

	}

	@Override
	public int calculateOffsetPercentage(int scrollY) {
		int size = this.mBroadcasts.size();
		int offsetPercentage;
		if(size == 0) {
			offsetPercentage = 0;
		} else {
			offsetPercentage = scrollY * 100 / (size * this.ITEM_HEIGHT);
		}

		return offsetPercentage;
	}

	@Override
	public int getPagePosition() {
		return this.mPosition;
	}

	@Override
	public void registerToListeners() {
		this.mGuideNodesSyncManager.addListener((GuideNodesSyncListener)this);
	}

	@Override
	public void unregisterFromListeners() {
		String tag = LOG_TAG;
		StringBuilder message = new StringBuilder();
		message.append("Unregister: ");
		message.append(this);
		message.append(" start: ");
		message.append(new Date(this.mStart));
		message.append(" stop: ");
		message.append(new Date(this.mStop));
		message.append(" position: ");
		int position = mPosition;
		message.append(position);
		TagLogger.debug(tag, message.toString());
		this.mGuideNodesSyncManager.removeListener((GuideNodesSyncListener)this);
	}

	@Override
	public void onLoadingSucceeded() {
		TagLogger.debug(LOG_TAG,
			"guideNodesSyncSucceeded# mChannel = "
				+ this.getMChannel()
				+ ", start = "
				+ new Date(this.mStart)
				+ ", stop = "
				+ new Date(this.mStop));
		// This request, unlike the sync request, passes both `mStart` and `mStop`.
		this.mPageDataInteractor.requestPageData(this.getMChannel(),this.mStart,this.mStop);
	}

	@Override
	public void onLoadingFailed() {
		TagLogger.debug(LOG_TAG,
			"guideNodesSyncFailed# mChannel = "
				+ this.getMChannel()
				+ ", start = "
				+ new Date(this.mStart)
				+ ", stop = "
				+ new Date(this.mStop));
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			mediator.onDataLoadingFailed();
		}

	}

	@Override
	public void success(@NotNull List<? extends Broadcast> data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		// Copies the incoming list so the in-place `set` in `onBcdLoadFinished` does not touch the
		// caller's list.
		this.mBroadcasts = CollectionsKt.toMutableList((Collection)data);
		SingleChannelGuidePageView view;
		// An empty result still clears `mBroadcasts` and is still reported to the mediator, but
		// the view's `setData` is not called.
		if(!data.isEmpty()) {
			view = this.getView();
			if(view != null) {
				view.setData((List)data);
			}
		}

		// The timer is armed before the mediator hears that loading has finished.
		scheduleTimerToUpdateLivePosOfBroadcast(data);
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			mediator.onDataLoadingFinished(data);
		}

	}

	private final void scheduleTimerToUpdateLivePosOfBroadcast(List<? extends Broadcast> data) {
		// The index is found in `data`, then read back from `mBroadcasts`; both hold the same
		// elements because `mBroadcasts` was copied from `data` just before.
		int livePosition = this.findIndexLiveBroadcast(data);
		if(livePosition >= 0) {
			String tag = LOG_TAG;
			StringBuilder message = new StringBuilder();
			message.append("scrollListByOffset# time of live broadcast");
			message.append(new Date(this.mBroadcasts.get(livePosition).getStop()));
			message.append(" pos: ");
			message.append(livePosition);
			message.append(" broadcast: ");
			Broadcast liveBroadcast = mBroadcasts.get(livePosition);
			message.append(liveBroadcast);
			TagLogger.debug(tag, message.toString());
			// The timer gets the live broadcast's stop time and its list position, which it later
			// hands back to `resetLiveBroadcastTimer`.
			this.mLiveBroadcastTimer.startTimer(this.mBroadcasts.get(livePosition).getStop(),livePosition);
		}

	}

	@Override
	public void failed(@NotNull Exception e) {
		Intrinsics.checkParameterIsNotNull(e, "e");
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			mediator.onDataLoadingFailed();
		}

	}

	/**
	 * Returns true whenever the saved offset is nonzero, even if no view is attached, so the
	 * caller does not fall back to the live or prime-time scroll.
	 */
	private final boolean handleScrollToUserScrolledPosition(int itemCount,int offsetPercentage) {
		TagLogger.debug(
			LOG_TAG,
			"scrollListByOffset# get the previously saved offsetPercentage = " + offsetPercentage);
		boolean scrolled;
		if(offsetPercentage != 0) {
			TagLogger.debug(
				LOG_TAG,
				"scrollListByOffset# previously saved offsetPercentage is not 0, scrolling and returning...");
			SingleChannelGuidePageView view = this.getView();
			if(view != null) {
				view.scrollListByOffset(this.calculateOffset(itemCount, offsetPercentage));
			}

			scrolled = true;
		} else {
			scrolled = false;
		}

		return scrolled;
	}

	private final void scrollToLivePosition(int position,int size) {
		TagLogger.debug(
			LOG_TAG,
			("scrollListByOffset# previously saved offsetPercentage is 0, calculating the position of the live broadcast if any... live broadcast position is "
				+ position));
		this.scroll4LinesOffsetFromTheTopOfTheDeviceScreen(size, position);
	}

	private final void scrollToPrimeTimePosition(List<? extends Broadcast> broadcasts) {
		// Stays 0 when the list is empty or no broadcast starts in prime time.
		int primeTimeBroadcastPosition = 0;
		int lastIndex = broadcasts.size() - 1;

		if(0 <= lastIndex) {
			int index = 0;
			while(true) {
				Broadcast broadcast = (Broadcast)broadcasts.get(index);
				// Only the start time decides prime time: the first broadcast that starts in prime
				// time is chosen.
				CALENDAR.setTimeInMillis(broadcast.getStart());
				if(TimeUtils.isPrimeTime(CALENDAR)) {
					primeTimeBroadcastPosition = index;
					break;
				}

				if(index == lastIndex) {
					break;
				}

				++index;
			}
		}

		String tag = LOG_TAG;
		StringBuilder message = new StringBuilder();
		message.append("scrollListByOffset# prime time broadcast position is ");
		message.append(primeTimeBroadcastPosition);
		TagLogger.debug(tag, message.toString());
		this.scroll4LinesOffsetFromTheTopOfTheDeviceScreen(broadcasts.size(),primeTimeBroadcastPosition);
	}

	// Scrolls so that the given position ends up right below the required number of rows from the top.
	private final void scroll4LinesOffsetFromTheTopOfTheDeviceScreen(int itemCount,int position) {
		// Log text only; the scroll decision starts at the position check below.
		String tag = LOG_TAG;
		StringBuilder message = new StringBuilder();
		message.append("scrollListByOffset# live broadcast position is greater then the required (");
		message.append(SingleChannelGuidePagePresenter.companion.getRequiredPosition());
		message.append("), calculating so that the live");
		String suffix = " broadcast is the ";
		message.append(suffix);
		int ordinal = SingleChannelGuidePagePresenter.companion.getRequiredPosition() + 1;
		suffix = ordinal + "-th";
		message.append(suffix);
		TagLogger.debug(tag, message.toString());
		// Positions at or above the required row are not scrolled. The target goes from pixels to
		// a whole percent and back, so it can land short: with a required position of 3, position
		// 10, `ITEM_HEIGHT` 100 and 40 items, 700 px becomes 17% and then 680 px.
		if(position > SingleChannelGuidePagePresenter.companion.getRequiredPosition()) {
			int offsetPercentage = this.calculateOffsetPercentage((position - SingleChannelGuidePagePresenter.companion.getRequiredPosition())* ITEM_HEIGHT);
			SingleChannelGuidePageView view = getView();
			if (view != null)
				view.scrollListByOffset(this.calculateOffset(itemCount, offsetPercentage));
		}

	}

	@Override
	public void reloadDataInPage() {
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			mediator.onDataLoadingFinished((List)this.mBroadcasts);
		}

	}

	@Override
	public void showMorePopup(@NotNull View anchor, @NotNull Broadcast broadcast, int pos) {
		Intrinsics.checkParameterIsNotNull(anchor, "anchor");
		Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
		SingleChannelGuideMediator mediator = this.mMediator;
		if(mediator != null) {
			mediator.showMorePopup(anchor, broadcast, pos);
		}

	}

	@Override
	public void onBcdLoadFinished(@NotNull Broadcast broadcast) {
		Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
		// Updates that arrive while the page is not visible are dropped.
		if(this.isPageVisible()) {
			int index = -1;
			int i = 0;

			// Index of the last broadcast with the same id
			for(Object item : (Iterable)this.mBroadcasts) {
				int next = i + 1;
				if(((Broadcast)item).getId() == broadcast.getId()) {
					index = i;
				}
				i = next;
			}

			// A broadcast whose id is not in the list is ignored.
			if(index >= 0) {
				this.mBroadcasts.set(index, broadcast);
			}
		}

	}

	@Override
	public void onItemClick(@NotNull Broadcast broadcast) {
		Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
		// Wraps the broadcast in an action built by `BroadcastActionFactory`, asks the router for
		// the details action, and executes it at once.
		this.actionFactory.showBroadcastDetails(new BroadcastActionFactory().create(broadcast), 0).execute();
	}

	@Override
	public void resetLiveBroadcastTimer(int positionToUpdate) {
		SingleChannelGuidePageView view = this.getView();
		if(view != null) {
			view.reloadLiveCellUi(positionToUpdate);
		}

		int foundLiveBroadcastPosition = this.findIndexLiveBroadcast((List)this.mBroadcasts);
		if(foundLiveBroadcastPosition < 0) {
			this.mLiveBroadcastTimer.stopTimer();
		} else {
			view = this.getView();
			if(view != null) {
				view.reloadLiveCellUi(foundLiveBroadcastPosition);
			}

			String tag = LOG_TAG;
			StringBuilder message = new StringBuilder();
			message.append("resetLiveBroadcastTimer# time of live broadcast");
			message.append(new Date(this.mBroadcasts.get(foundLiveBroadcastPosition).getStop()));
			message.append(" pos: ");
			message.append(foundLiveBroadcastPosition);
			message.append(" broadcast: ");
			message.append(this.mBroadcasts.get(foundLiveBroadcastPosition));
			TagLogger.debug(tag, message.toString());
			this.mLiveBroadcastTimer.startTimer(this.mBroadcasts.get(foundLiveBroadcastPosition).getStop(),foundLiveBroadcastPosition);
		}

	}

	// Converts a percentage of the whole list height into pixels.
	private final int calculateOffset(int itemCount, int offsetPercentage) {
		int offset;
		if(itemCount == 0) {
			offset = 0;
		} else {
			// Uses float math before truncating. For example, 27% of 20 rows at 100 px is
			// 0.27*2000 = 540 px.
			offset = (int) ((float) offsetPercentage / 100 * (ITEM_HEIGHT * itemCount));
		}

		return offset;
	}

	/**
	 * Returns the index of the first broadcast that `TimeUtils.isOnAir` reports for its start and
	 * stop, or -1 when none qualifies or the list is empty.
	 */
	private final int findIndexLiveBroadcast(List<? extends Broadcast> broadcasts) {
		int lastIndex = broadcasts.size() - 1;

		if(0 <= lastIndex) {
			int index = 0;
			while(true) {
				Broadcast broadcast = (Broadcast)broadcasts.get(index);
				if(TimeUtils.isOnAir(broadcast.getStart(), broadcast.getStop())) {
					return index;
				}

				if(index == lastIndex) {
					break;
				}

				index++;
			}
		}

		return -1;
	}

	private final boolean isPageVisible() {
		SingleChannelGuidePageView view = this.getView();
		// Without an attached view the page counts as not visible.
		return view != null?view.isPageVisibleToUser():false;
	}

	@Override
	@NotNull
	public String toString() {
		StringBuilder builder = (new StringBuilder()).append("SingleChannelGuidePagePresenterImpl(start=");
		Date start = new Date(this.mStart);
		// Concatenating the builder appends its text, giving
		// `SingleChannelGuidePagePresenterImpl(start=<date>)`.
		return (builder + "" + start + ')');
	}

	private final void setMChannel(Channel channel) {
		this.mChannelDelegate.setValue(this, delegatedProperties[0], channel);
	}

	private final Channel getMChannel() {
		return (Channel)this.mChannelDelegate.getValue(this, delegatedProperties[0]);
	}

	/**
	 * Holds no members; the `DefaultConstructorMarker` constructor exists so the static
	 * `companion` field can create it with null.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
