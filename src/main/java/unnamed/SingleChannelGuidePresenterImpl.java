package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter of the single-channel guide. The day pages come from the time line (through the
 * mediator), one SingleChannelGuidePageFragment a day; the more popup runs its operations through
 * the MorePopupOperationsHandler; a change in the recordings reloads the pages; the channel
 * chooser (request 20) hands back the favourite list and the channel to show.
 */
public class SingleChannelGuidePresenterImpl extends MvpLegacyBasePresenter<SingleChannelGuideView>
        implements SingleChannelGuidePresenter<SingleChannelGuideView>, MorePopupOperationsHandlerCommunicator, FetchRecordingResultReceiver.Listener {

    private static final String PAGE_FRAGMENT = "unnamed.SingleChannelGuidePageFragment";
    private static final int SELECT_CHANNEL_REQUEST_CODE = 20;

    private final MorePopupOperationsHandler operationsHandler;
    private final FetchRecordingResultReceiver recordingUpdater;
    private final MorePopupInteractor morePopup;
    private SingleChannelGuideMediator mediator;
    private Toolbar toolbar;
    private Channel channel;
    private long millis;
    private long favoriteId = -1L;
    private int scrollOffsetPercentage;
    private TabInfo[] tabs = new TabInfo[0];

    public SingleChannelGuidePresenterImpl(FragmentManager fragmentManager,
                                           PlatformContextOperationsProvider contextOperations,
                                           PlatformResourcesProvider resources,
                                           SystemManagementContextProvider systemManager,
                                           AppNavigationRouter router,
                                           MorePopupOperationsHandler operationsHandler,
                                           FetchRecordingResultReceiver recordingUpdater) {
        this.operationsHandler = operationsHandler;
        this.operationsHandler.setCommunicator(this);
        this.recordingUpdater = recordingUpdater;
        this.recordingUpdater.setListener(this);

        AddChannelToFavoriteDialogInteractor favoriteDialog = new AddChannelToFavoriteDialogInteractorImpl(fragmentManager, resources);
        favoriteDialog.registerPresenter(new AddChannelToFavoriteDialogCallback());
        morePopup = new MorePopupInteractorImpl(resources);
        morePopup.registerPresenter(new BroadcastPageControllerImpl(
                new HowToWatchDialogHelperImpl(fragmentManager, contextOperations, resources, new DialogStyleConfigImpl()),
                operationsHandler, favoriteDialog, new NavigationRouterImpl(systemManager, router)) {
            @Override
            public void onChannelSelected(Channel selected) {
                showChannel(selected);
            }
        });
    }

    @Override
    public void setMediator(Mediator mediator) {
        this.mediator = (SingleChannelGuideMediator) mediator;
    }

    @Override
    public void attachView(SingleChannelGuideView view) {
        super.attachView(view);
        recordingUpdater.start();
    }

    @Override
    public void detachView(boolean retainInstance) {
        morePopup.dismissPopup();
        recordingUpdater.stop();
        super.detachView(retainInstance);
    }

    @Override
    public void setChannelData(Channel channel, long millis) {
        this.channel = channel;
        this.millis = millis;
    }

    @Override
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            millis = savedState.getLong("millis", millis);
            favoriteId = savedState.getLong("favorite_list_id", favoriteId);
            scrollOffsetPercentage = savedState.getInt("scroll_offset_percentage");
        }
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putLong("millis", millis);
        outState.putLong("favorite_list_id", favoriteId);
        outState.putInt("scroll_offset_percentage", scrollOffsetPercentage);
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (mediator != null) {
            mediator.injectToolbar(toolbar);
        }
        if (channel != null) {
            toolbar.setTitle(channel.getName());
        }
    }

    @Override
    public void setToolbarMode(int scrollFlags) {
        ViewGroup.LayoutParams params = toolbar != null ? toolbar.getLayoutParams() : null;
        if (params instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) params).setScrollFlags(scrollFlags);
        }
    }

    @Override
    public void setBackNavigationEnabled(boolean enabled) {
        Activity activity = toolbar != null ? ContextHelper.getActivity(toolbar) : null;
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mediator != null) {
                    Long start = mediator.getPageStartTime(position);
                    if (start != null) {
                        millis = start;
                    }
                    mediator.setCenteredItemPosAndScroll(position);
                    mediator.onPageSelected(position);
                }
            }
        };
    }

    @Override
    public long getSelectedFavoriteId() {
        return favoriteId;
    }

    @Override
    public int getUserSelectedItemPos() {
        return mediator != null ? Math.max(mediator.getUserSelectedItemPos(millis), 0) : 0;
    }

    @Override
    public void selectItem(int position) {
        if (mediator != null) {
            mediator.setCenteredItemPosAndScroll(position);
        }
        dateSelected(position);
    }

    /**
     * One page a day of the time line, each running from its day's start to the next day's.
     */
    @Override
    public void initTabs() {
        if (mediator == null) {
            return;
        }
        mediator.prepareToRegisterPages();
        Integer count = mediator.getPageCount();
        tabs = new TabInfo[count != null ? count : 0];
        for (int i = 0; i < tabs.length; i++) {
            long start = mediator.getPageStartTime(i);
            Long next = i + 1 < tabs.length ? mediator.getPageStartTime(i + 1) : null;
            Bundle arguments = new Bundle();
            arguments.putParcelable("channel", channel);
            arguments.putLong("page_start_time", start);
            arguments.putLong("page_stop_time", next != null ? next : start + TimeUnit.DAYS.toMillis(1));
            arguments.putInt("page_position", i);
            tabs[i] = new TabInfo(mediator.getPageTitle(i), PAGE_FRAGMENT, arguments);
        }
    }

    @Override
    public TabInfo[] getTabs() {
        return tabs;
    }

    @Override
    public void setMainContentScrollOffsetPercentage(int percentage) {
        scrollOffsetPercentage = percentage;
    }

    @Override
    public int getMainContentScrollOffsetPercentage() {
        return scrollOffsetPercentage;
    }

    @Override
    public void showMorePopup(View anchor, Broadcast broadcast, int pos) {
        morePopup.showMorePopup(anchor, broadcast, pos, MorePopupInteractor.MORE_POPUP_CODE_SINGLE_CHANNEL_GUIDE);
    }

    @Override
    public void onDataLoadingFinished(List<? extends Broadcast> data) {
        if (isViewAttached()) {
            getView().onDataLoadingFinished(data);
        }
    }

    @Override
    public void onDataLoadingFailed() {
        if (isViewAttached()) {
            getView().onDataLoadingFailed();
        }
    }

    /**
     * The channel chooser always returns the favourite list; the channel only when one was chosen.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SELECT_CHANNEL_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            favoriteId = data.getLongExtra("favorite_list_id", favoriteId);
            Channel selected = data.getParcelableExtra("channel");
            if (selected != null) {
                showChannel(selected);
            }
        }
        return true;
    }

    @Override
    public void dateSelected(int position) {
        if (isViewAttached()) {
            getView().dateSelected(position);
        }
    }

    private void showChannel(Channel selected) {
        morePopup.dismissPopup();
        channel = selected;
        if (isViewAttached()) {
            getView().setNewScreenTitle(selected.getName());
            getView().newChannelSelected(selected, millis);
        }
    }

    @Override
    public void loadRecording() {
        if (mediator != null) {
            mediator.reloadDataInPage();
        }
    }

    @Override
    public void showBroadcastData(Broadcast broadcast) {
        morePopup.invalidatePopupContent(broadcast, MorePopupInteractor.MORE_POPUP_CODE_SINGLE_CHANNEL_GUIDE);
        if (mediator != null) {
            mediator.onBcdLoadFinished(broadcast);
        }
    }

    @Override
    public void showError() {
        if (isViewAttached()) {
            getView().onBcdFailed();
        }
    }

    @Override
    public void onReplayActivated(String channelExtId, long playbackStartTimestamp, boolean isSeriesActivation) {
        loadRecording();
    }

    @Override
    public void onRecordingScheduled(Broadcast broadcast) {
        loadRecording();
    }

    @Override
    public void onPlansScheduled(Broadcast broadcast) {
        loadRecording();
    }

    @Override
    public void onRecordingDeleted(Broadcast broadcast) {
        loadRecording();
    }

    @Override
    public void onPlanDeleted(Broadcast broadcast) {
        loadRecording();
    }

    @Override
    public void showProgress(boolean show) {
        if (isViewAttached()) {
            getView().showOperationProgress(show);
        }
    }

    /** No swiping to another day while an operation loads. */
    @Override
    public void setLoading(boolean loading) {
        if (isViewAttached()) {
            getView().setViewPagerSwipingEnabled(!loading);
        }
    }
}
