package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The TV guide's mediator on the main screen: hands the filter drawer's choice and the logo-or-name
 * switch to the guide on show, and the guide's requests to the main screen's router. On a phone it
 * is the guide's {@link GuideView2}: it joins the guide's presenter, its 30-minute pages, the
 * calendar and the time-line.
 */
public class TvGuideMediatorImpl implements TvGuideTabletMediator, ChannelToFavoriteMediator, ScreenRouter, GuideView2 {

    private MainRouter router;
    private RecordingContentObserverListener guide;
    private TvGuidePresenter phoneGuide;
    private PlayerController2 calendar;
    private ChannelListController timeLine;
    private final List<BroadcastListContract> pages = new ArrayList<>();
    private boolean fullscreen;

    @Override
    public void setRouter(Router router) {
        this.router = (MainRouter) router;
    }

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if ((Object) presenter instanceof RecordingContentObserverListener) {
            guide = (RecordingContentObserverListener) (Object) presenter;
            guide.setHost(this);
        } else if ((Object) clazz == TvGuidePresenter.class) {
            phoneGuide = (TvGuidePresenter) (Object) presenter;
            phoneGuide.setHost(this);
        } else if ((Object) clazz == BroadcastListContract.class) {
            BroadcastListContract page = (BroadcastListContract) (Object) presenter;
            pages.add(page);
            page.setHost(this);
        } else if ((Object) clazz == PlayerController2.class) {
            calendar = (PlayerController2) (Object) presenter;
            calendar.setHost(this);
        } else if ((Object) clazz == ChannelListController.class) {
            timeLine = (ChannelListController) (Object) presenter;
            timeLine.setHost(this);
        } else if ((Object) presenter instanceof ChannelToFavoriteDialogPresenter) {
            // The add-to-favourite dialog's list reports the chosen list to the guide through here.
            ((ChannelToFavoriteDialogPresenter) (Object) presenter).setHost(this);
        }
    }

    @Override
    public void onFavoriteSelected(Favorite favorite, int size) {
        if (guide != null) {
            guide.onFavoriteSelected(favorite, size);
        }
        if (phoneGuide != null) {
            phoneGuide.onFavoriteChanged(favorite, size);
        }
    }

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        router.attachPresenter(presenter, screen);
    }

    @Override
    public void onFilterApplied(VoFilterDrawerBundle filter) {
        if (guide != null) {
            guide.onFilterApplied(filter);
        }
        for (BroadcastListContract page : pages()) {
            page.onFilterChanged(filter);
        }
    }

    @Override
    public void lockDrawers(boolean lock) {
        router.lockNavigationDrawer(lock);
        router.lockFilterDrawer(lock);
    }

    /** Settings stored the logo-or-name flag: the guide's channel column follows it. */
    @Override
    public void replaceChannelLogoWithName(boolean replace) {
        if (guide != null) {
            guide.doReplaceChannelLogoWithName(replace);
        }
    }

    /** The guide's logo-or-name item: the stored flag turns over and the channel column follows. */
    @Override
    public void doReplaceChannelLogoWithName() {
        boolean replace = !Preferences.isChannelTitleInsteadOfIcon();
        Preferences.setBoolean(AppConstants.GUIDE_CHANNEL_TITLE_INSTEAD_OF_ICON_KEY, replace);
        replaceChannelLogoWithName(replace);
    }

    @Override
    public void setFragmentVisible(boolean visible, String fragmentTag) {
        // The filter drawer saves a hidden screen's state and restores a shown one's.
        router.onFragmentVisibilityChanged(!visible, fragmentTag);
    }

    @Override
    public void injectToolbar(Toolbar toolbar) {
        router.injectToolbar(toolbar);
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        router.setMiniPlayerVisibility(visibility);
    }

    @Override
    public void addListener(NetworkConnectionHandler.ConnectionListener listener) {
        router.addListener(listener);
    }

    @Override
    public void removeListener(NetworkConnectionHandler.ConnectionListener listener) {
        router.removeListener(listener);
    }

    @Override
    public boolean isFilterApplied() {
        return router.isFilterDrawerOpen();
    }

    @Override
    public Bundle getFilterBundle() {
        return router.getFilterBundle();
    }

    @Override
    public boolean isFilterDrawerViewAttachedToWindow() {
        return router.isFilterAttached();
    }

    @Override
    public void createNewFavorite(Favorite favorite, Channel channel) {
        router.onFavoriteChannelAdded(favorite, channel);
    }

    @Override
    public void setWindowBackground(Drawable drawable) {
        router.setWindowBackground(drawable);
    }

    /** The pages still shown; a page whose fragment is gone is dropped. */
    private List<BroadcastListContract> pages() {
        for (Iterator<BroadcastListContract> it = pages.iterator(); it.hasNext(); ) {
            if (!((MvpBaseStatefulPresenter) it.next()).isViewAttached()) {
                it.remove();
            }
        }
        return new ArrayList<>(pages);
    }

    // The phone guide (GuideView2): its presenter, pages, calendar and time-line meet here.

    @Override
    public boolean isReady() {
        return !pages().isEmpty();
    }

    @Override
    public void scrollToTime(long millis) {
        if (calendar == null || !calendar.seekTo(millis)) {
            setDate(millis);
        }
    }

    @Override
    public void setDate(long millis) {
        if (timeLine != null) {
            timeLine.onDateChanged(millis);
        }
        phoneGuide.onDateSelected(TimeUtils.startOfDayMillis(millis));
    }

    @Override
    public void loadNodes(long startMillis) {
        scrollToTime(startMillis);
    }

    @Override
    public void refreshPages() {
        for (BroadcastListContract page : pages()) {
            page.onRefresh();
        }
    }

    @Override
    public void reloadContent() {
        refreshPages();
    }

    @Override
    public void onTimeElapsed(long time) {
        for (BroadcastListContract page : pages()) {
            page.onTimeElapsed(time);
        }
    }

    @Override
    public void scrollToY(int y) {
        for (BroadcastListContract page : pages()) {
            page.onChannelRemoved(y);
        }
    }

    @Override
    public void scrollToRow(int position) {
        phoneGuide.setScrollY(position);
    }

    @Override
    public void setPosition(int position) {
        phoneGuide.setScrollY(position);
    }

    @Override
    public int getCurrentPosition() {
        return phoneGuide.getScrollY();
    }

    @Override
    public int getPageCount() {
        return timeLine != null ? timeLine.getColumnCount() : 0;
    }

    @Override
    public String getTitle(int position) {
        return timeLine.getTitle(position);
    }

    @Override
    public void setPage(int position) {
        if (timeLine != null) {
            timeLine.selectIndex(position);
        }
    }

    @Override
    public void selectBroadcast(int position) {
        phoneGuide.onPageSelected(position);
    }

    @Override
    public int getCurrentPageIndex() {
        return timeLine != null ? timeLine.getRowCount() : 0;
    }

    @Override
    public int getPageWidthValue() {
        return timeLine != null ? timeLine.getLastVisibleIndex() : -1;
    }

    @Override
    public boolean isPageVisibleValue() {
        return timeLine != null && timeLine.isEmpty();
    }

    @Override
    public void scrollTimeLineTo(int centerX) {
        phoneGuide.onPageScrolled(centerX);
    }

    @Override
    public void setBroadcasts(List<List<Broadcast>> broadcasts) {
        phoneGuide.onDataChanged(broadcasts);
    }

    @Override
    public void setProgress(int channelCount) {
        phoneGuide.onRecordingChanged(true, channelCount);
    }

    @Override
    public void showError(Exception exception) {
        phoneGuide.onRecordingFailed(true, exception);
    }

    @Override
    public boolean isSyncing() {
        return phoneGuide.isLoadingNow();
    }

    @Override
    public boolean hasFilter() {
        return router.isFilterAttached();
    }

    @Override
    public void registerContract(MvpStatefulPresenter presenter, Class<?> presenterClass) {
        registerPresenter(presenter, (Class) presenterClass);
    }

    @Override
    public void handleBroadcastClick(View v, Broadcast broadcast, int broadcastPosition) {
        phoneGuide.onBroadcastClicked(v, broadcast, broadcastPosition);
    }

    @Override
    public void updateBroadcast(Broadcast broadcast) {
        phoneGuide.loadBroadcastPage(broadcast);
    }

    @Override
    public void setInteractive(boolean interactive) {
        phoneGuide.setForceToCurrentTime(interactive);
    }

    @Override
    public void recordBroadcast(Broadcast broadcast) {
        for (BroadcastListContract page : pages()) {
            page.hasBroadcastInList(broadcast);
        }
    }

    @Override
    public void remindBroadcast(Broadcast broadcast) {
        recordBroadcast(broadcast);
    }

    @Override
    public void showRecording(Broadcast broadcast) {
        // A recording scheduled or deleted: the rows of the broadcast look their recording up again
        // (their more-popup's record item then says what it does).
        for (BroadcastListContract page : pages()) {
            page.hasBroadcastInList(broadcast);
        }
    }

    @Override
    public void searchResult(String channelId, long startTime, boolean activated) {
        for (BroadcastListContract page : pages()) {
            page.onChannelActivated(channelId, startTime, activated);
        }
    }

    @Override
    public void showDetail(Broadcast broadcast) {
        phoneGuide.loadBroadcastPage(broadcast);
    }

    @Override
    public void showFavorite(Favorite favorite, Channel channel) {
        createNewFavorite(favorite, channel);
    }

    @Override
    public void showChannel(Channel channel) {
        router.openSingleChannelGuide(channel, System.currentTimeMillis());
    }

    @Override
    public void onChannelSelected(Channel channel) {
        showChannel(channel);
    }

    @Override
    public void setStartTime(long startTime) {
        if (timeLine != null) {
            timeLine.clearSelection();
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (calendar != null) {
            calendar.saveState(savedInstanceState);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        if (calendar != null) {
            calendar.restoreState(outState);
        }
    }

    @Override
    public void postDelayed(Runnable action, boolean animate, int delay) {
        phoneGuide.runOnPages(action, animate, delay);
    }

    @Override
    public void setScale(float scale) {
        if (calendar != null) {
            calendar.setVolume(scale);
        }
    }

    @Override
    public void onPageReady() {
        fullscreen = !fullscreen;
        if (fullscreen) {
            phoneGuide.showProgress();
        } else {
            phoneGuide.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        fullscreen = false;
        phoneGuide.hideProgress();
    }

    @Override
    public void setLoading(boolean loading) {
        phoneGuide.setLoadingFlag(loading);
    }

    @Override
    public void setCalendarVisible(boolean visible) {
        phoneGuide.setLoadingVisible(visible);
    }

    @Override
    public void setBusy(boolean busy) {
    }

    @Override
    public void resetView() {
    }

    @Override
    public void setTopPadding(int topPadding) {
    }

    @Override
    public void setHeight(int height) {
    }

    @Override
    public void setChannelData(String[] ids, String[] names, long channelCount) {
    }

    @Override
    public boolean isFavoriteEnabled() {
        return router.isFilterDrawerOpen();
    }

    @Override
    public void handleNotification(boolean hidden, String fragmentTag) {
        router.onFragmentVisibilityChanged(hidden, fragmentTag);
    }

    @Override
    public void attachToolbar(Toolbar toolbar) {
        injectToolbar(toolbar);
    }

    @Override
    public void addConnectionListener(NetworkConnectionHandler.ConnectionListener listener) {
        addListener(listener);
    }

    @Override
    public void removeConnectionListener(NetworkConnectionHandler.ConnectionListener listener) {
        removeListener(listener);
    }

    @Override
    public void setBackground(Drawable background) {
        setWindowBackground(background);
    }

    @Override
    public void toggleSelector() {
        if (router.isFilterDrawerOpen()) {
            router.closeFilterDrawer();
        } else {
            router.openFilterDrawer();
        }
    }
}
