/*
 * Shows one time-bounded page of the programme guide as a RecyclerView whose data and scroll
 * position are held by a presenter. The presenter is built from the page_start_time and
 * page_stop_time arguments. onActivityCreated wires up the list and triggers the first load
 * through setLoading. setBroadcastData later creates or refreshes the adapter, then scrolls to the
 * remembered offset after the next layout. Two counters track the scroll position: internalScrollY
 * follows the list's real offset, passedScrollY is the target, and each programmatic scroll moves
 * the list by their difference.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.ui.adapters.TvGuidePageAdapter;
import com.alrimex.ch.tv.android.ui.fragments.TvGuideFragment;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * One page of the {@link TvGuideFragment TvGuideFragment}, delivering a programs list.
 * <br>Every page is time bounded, the time interval is passed via the arguments
 * "page_start_time" and "page_stop_time"
 */
public class TvGuidePageFragment extends BaseListFragment implements BroadcastGridView {

    private static final String TAG = TagLogger.makeTag(TvGuidePageFragment.class);
    public static final String CLASS_NAME = TvGuideFragment.class.getName();

    // Arguments
    private static final String PAGE_START_TIME = "page_start_time";
    private static final String PAGE_STOP_TIME = "page_stop_time";

    /**
     * Set from the hosting activity in onAttach. It stays null when the activity is not a
     * PresenterRouter, and then the presenter is never attached for lifecycle routing.
     */
    private PresenterRouter callbacks;
    private TvGuidePageAdapter adapter;

    /**
     * Sum of every dy reported by onScrolled, including scrolls caused by scrollListBy, so it
     * tracks the current offset from the top.
     */
    private int internalScrollY;
    /**
     * Target offset: restored from the presenter, set by selectDay, and overwritten with the real
     * offset whenever scrolling settles.
     */
    private int passedScrollY;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            // When scrolling stops, the settled offset becomes the target and is saved in the
            // presenter, so it outlives this view.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                passedScrollY = internalScrollY;
                TagLogger.info(TAG, "onScrollStateChanged# mInternalScrollY: " + internalScrollY + " mPassedScrollY: " + passedScrollY);
                ((BroadcastListContract) presenter).setPosition(internalScrollY);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            internalScrollY = internalScrollY + dy;
            TagLogger.info(TAG, "onScrolled# mInternalScrollY: " + internalScrollY + " dy: " + dy + " mPassedScrollY: " + passedScrollY + " time: " + getTitle());
        }
    };


    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (contentView != null) {
                TagLogger.info(TAG, "SCROLL_LIST_BY_OFFSET_RUNNABLE# mPassedScrollY: " + passedScrollY + " mInternalScrollY: " + internalScrollY + " time: " + getTitle());
                // Scrolls only the remaining distance: a target of 300 with the list at 120 moves
                // it down by 180.
                scrollListBy(passedScrollY - internalScrollY);
            }
        }
    };

    private final Handler handler;

    public TvGuidePageFragment() {
        // Main-looper handler for the delayed list setup in setLoading; its pending work is
        // cleared in onDetach.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public MvpStatefulPresenter getPresenter() {
        // Each call builds a fresh presenter through createPresenter instead of returning a cached
        // one.
        return createPresenter();
    }

    @Override
    public void setData(Object data) {
        setBroadcastData(((List<List<Broadcast>>) data));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bc_fragment_listbase;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast is only logged and leaves callbacks null.
        try {
            callbacks = (PresenterRouter) activity;
        } catch (Exception e) {
            TagLogger.error(TAG, "onAttach#" + e.getMessage(), e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        // The arguments carry the page's time bounds, so a page without them is rejected here
        // instead of failing later in createPresenter or getTitle.
        if (args == null) {
            throw new IllegalArgumentException("Bundle can not be null!");
        }

        if (callbacks != null) {
            // Attach presenter to be able to route it's lifecycle calls
            callbacks.attachPresenter((ScreenPresenter) presenter, BroadcastListContract.class);
        }

        ((RecyclerView) contentView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) contentView).addItemDecoration(new DividerItemDecoration(context, 0));
        ((RecyclerView) contentView).setHasFixedSize(true);
        // The target offset is restored before the scroll listener is added, so the scroll after
        // data arrives returns the page to where it was left.
        passedScrollY = ((BroadcastListContract) presenter).getPosition();
        ((RecyclerView) contentView).addOnScrollListener(scrollListener);

        TagLogger.debug(TAG, "Start loading data for page!!!");
        setLoading(false);
    }

    @Override
    public void onDestroyView() {
        ((RecyclerView) contentView).removeOnScrollListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            ((BroadcastListContract) presenter).onDetach();
        }
        // Drops the pending 250 ms setup runnable so it cannot touch the view after the fragment
        // is detached.
        handler.removeCallbacksAndMessages(null);
    }

    public BroadcastListContract createPresenter() {
        Bundle args = getArguments();
        // The presenter is scoped to this page's start and stop times, read as longs from the
        // arguments (0 when a key is missing).
        return new BroadcastListPresenter(
                getActivity(),
                getLoaderManager(), args.getLong(PAGE_START_TIME),
                args.getLong(PAGE_STOP_TIME),
                new SystemManagementContextProviderImpl(getActivity()),
                NetstreamApplication.getInstance().getUserSession()
        );
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The argument is ignored: each call shows the progress indicator and fades the list out.
        ViewUtils.setVisibilityIfChanged(progressView, View.VISIBLE);
        ViewAnimations.setVisibilityAnimated(View.GONE, contentView);
    }

    @Override
    public void setLoading(boolean loading) {
        TagLogger.debug(TAG, "loadData# " + getTitle() + " adapter: " + adapter);

        // With no adapter yet, progress is shown and the presenter is asked to refresh.
        if (adapter == null) {
            setRefreshing(false);
            ((BroadcastListContract) presenter).onRefresh();
            adapter = null;
        } else {
            // With an existing adapter, after 250 ms the list is shown, reattached and filled with
            // the broadcasts the presenter already holds. The adapter's channel broadcasts are
            // then saved back, and the presenter is told the current time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showList();
                    ((RecyclerView) contentView).setAdapter(adapter);
                    adapter.updateBroadcasts(((BroadcastListContract) presenter).getBroadcasts());
                    ((BroadcastListContract) presenter).saveBroadcasts(adapter.getChannelBroadcasts());
                    ((BroadcastListContract) presenter).onTimeElapsed(System.currentTimeMillis());
                }
            }, 250);
        }
    }

    @Override
    public void showLoadError(Exception e) {
        ViewUtils.setVisibilityIfChanged(progressView, View.GONE);
        ViewUtils.setVisibilityIfChanged(contentView, View.GONE);
    }

    public void setBroadcastData(final List<List<Broadcast>> data) {
        TagLogger.debug(TAG, "setData# " + getTitle() + " mInternalScrollY: " + internalScrollY + " mPassedScrollY: " + passedScrollY);

        showList();

        // The first data set creates the adapter with the presenter as its popup listener; later
        // sets go into the same adapter.
        if (adapter == null) {
            adapter = new TvGuidePageAdapter(data, (BroadcastMorePopupListener) presenter);
            ((RecyclerView) contentView).setAdapter(adapter);
        } else {
            TagLogger.debug(TAG, "changeData# " + getTitle());
            adapter.updateBroadcasts(data);
        }

        // Scroll to position on next global layout
        ViewUtils.runOnGlobalLayout(contentView, scrollRunnable);
    }

    @Override
    public boolean isEmpty() {
        TagLogger.debug(TAG, "isPageVisibleToUser#: " + getUserVisibleHint() + " time: " + getTitle());

        // True only while the fragment is resumed and marked visible to the user; the item count
        // is not checked.
        return isResumed() && getUserVisibleHint();
    }

    /**
     * Stores the passed scroll offset and scrolls the list to it if an adapter is set
     */
    @Override
    public void selectDay(int scrollOffset) {
        // The offset is stored even without an adapter, so the scroll after the first data set
        // still applies it.
        passedScrollY = scrollOffset;

        if (((RecyclerView) contentView).getAdapter() != null) {
            TagLogger.warn(TAG, "onPageSelected# dy: " + scrollOffset + " mInternalScrollY: " + internalScrollY + " time: " + getTitle());
            // An offset of 500 with the list at 200 scrolls down by 300; with the list at 700 it
            // scrolls up by 200.
            scrollListBy(scrollOffset - internalScrollY);
        }
    }

    @Override
    public void showGrid() {
        // Resets the tracked offset to the top without scrolling the list.
        internalScrollY = 0;
    }

    @Override
    public void setDayOffset(int pos) {
        // Rebinds one row with the replay payload instead of redrawing it fully.
        notifyAdapter(pos, TvGuidePageAdapter.PAYLOAD_REPLAY_UPDATE);
    }

    @Override
    public void setChannelCount(int item) {
        // Same as setDayOffset, but with the recording payload.
        notifyAdapter(item, TvGuidePageAdapter.PAYLOAD_RECORDING_UPDATE);
    }

    @Override
    public void clearGrid() {
        RecyclerView.Adapter adapter = ((RecyclerView) contentView).getAdapter();
        if (adapter != null) {
            // Marks every row as changed with the broadcast payload; 12 rows give the range 0 to
            // 11.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), TvGuidePageAdapter.PAYLOAD_BROADCAST_UPDATE);
        }
    }

    private void notifyAdapter(int pos, Object PAYLOAD) {
        // Negative positions are ignored, and so is a list without an adapter.
        if (pos >= 0 && ((RecyclerView) contentView).getAdapter() != null) {
            ((RecyclerView) contentView).getAdapter().notifyItemChanged(pos, PAYLOAD);
        }
    }

    private void scrollListBy(int offsetToScrollByVertically) {
        TagLogger.debug(TAG, "scrollListByOffset# offsetToScrollByVertically: " + offsetToScrollByVertically + " mInternalScrollY: " + internalScrollY + " mPassedScrollY: " + passedScrollY + " time: " + getTitle());

        ((RecyclerView) contentView).scrollBy(0, offsetToScrollByVertically);
    }

    private void showList() {
        ViewUtils.setVisibilityIfChanged(progressView, View.GONE);

        // A fade-out still running (setRefreshing) would hide the list when it ends: it is
        // cancelled. Animates only when the list is not already fully shown, so repeated calls
        // don't run the animation again.
        contentView.animate().cancel();
        if (contentView.getVisibility() != View.VISIBLE || contentView.getAlpha() < 1f) {
            ViewAnimations.setVisibilityAnimated(View.VISIBLE, contentView);
        }
    }

    @Override
    public String getTitle() {
        Bundle args = getArguments();
        // Times are formatted as HH:mm in the default time zone, giving titles such as [18:00,
        // 20:00]; the title appears in this class's log lines.
        String startTime = new SimpleDateFormat("HH:mm").format(args.getLong(PAGE_START_TIME));
        String endTime = new SimpleDateFormat("HH:mm").format(args.getLong(PAGE_STOP_TIME));

        return "[" + startTime + ", " + endTime + "]";
    }
}
