package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.SingleChannelGuideTimeLineDataProviderImpl.SingleChannelTimeLineDataHolder;

/**
 * The single-channel guide's time line: one item a day, the chosen one scrolled to the middle.
 * Touches move the line through {@link TimeLineScrollDelegate}; a day chosen on the line is passed
 * to the guide's pager through the mediator.
 */
public class SingleChannelGuideTimeLinePresenterImpl
        extends MvpLegacyBasePresenter<SingleChannelGuideTimeLineMvpView>
        implements SingleChannelGuideTimeLinePresenter, TimeLineScrollDelegateCallback,
        TimeLineDataProviderCommunicator<SingleChannelTimeLineDataHolder[]> {

    private final Context context;
    private final TimeLineScrollDelegate timeLineScroller;
    private SingleChannelTimeLineDataHolder[] timeLineData = new SingleChannelTimeLineDataHolder[0];
    private SingleChannelGuideMediator mediator;
    private boolean touchable = true;

    public SingleChannelGuideTimeLinePresenterImpl(Context context) {
        this.context = context;
        this.timeLineScroller = new TimeLineScrollDelegate(context, this);
    }

    @Override
    public void attachView(SingleChannelGuideTimeLineMvpView view) {
        super.attachView(view);
        new SingleChannelGuideTimeLineDataProviderImpl(context, this).loadData();
    }

    @Override
    public void setMediator(Mediator mediator) {
        this.mediator = mediator instanceof SingleChannelGuideMediator ? (SingleChannelGuideMediator) mediator : null;
    }

    @Override
    public void setTimeLineData(SingleChannelTimeLineDataHolder[] data) {
        this.timeLineData = data;
        if (isViewAttached()) {
            getView().setTimeLineData(data);
        }
    }

    @Override
    public int getUserSelectedItemPos(long millis) {
        int position = -1;
        for (int i = 0; i < timeLineData.length && timeLineData[i].getStart() <= millis; i++) {
            position = i;
        }
        return position;
    }

    @Override
    public void setCenteredItemPosAndScroll(int position) {
        timeLineScroller.setCenteredItemPosAndScroll(position);
    }

    @Override
    public int getCenteredItemPos() {
        return timeLineScroller.getCenteredItemPos();
    }

    @Override
    public int getPageCount() {
        return timeLineData.length;
    }

    @Override
    public String getPageTitle(int position) {
        return timeLineData[position].getTitle();
    }

    @Override
    public long getPageStartTime(int position) {
        return timeLineData[position].getStart();
    }

    @Override
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * While the line is not touchable, touches are taken and dropped.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !touchable || timeLineScroller.onTouch(v, event);
    }

    @Override
    public ViewGroup getTimeLineViewGroup() {
        return timeLineScroller.getInternalWrapper();
    }

    @Override
    public void scheduleRunAfterFirstLayoutRound(int width) {
        timeLineScroller.runAfterFirstLayoutRound(width);
    }

    @Override
    public void selectItem(View child, int position) {
        if (child != null && isViewAttached()) {
            // Scrolls so that the child's center meets the line's center
            getView().selectItem((int) (child.getX() + child.getWidth() / 2.f - timeLineScroller.getCenterX()), 0, position);
        }
    }

    @Override
    public void scrollToCenter(int position) {
        if (position >= 0 && mediator != null) {
            mediator.dateSelected(position);
        }
    }
}
