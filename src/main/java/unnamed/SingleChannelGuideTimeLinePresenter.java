package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The presenter of the single-channel guide's time line (one page a day): the pages, the item the
 * user chose, and whether the line takes touches while the data loads.
 */
public interface SingleChannelGuideTimeLinePresenter
        extends MediatorPresenterBridge<SingleChannelGuideTimeLineMvpView, MvpBaseState> {

    /**
     * @return the position of the item the user chose for the given time
     */
    int getUserSelectedItemPos(long millis);

    void setCenteredItemPosAndScroll(int position);

    int getPageCount();

    String getPageTitle(int position);

    long getPageStartTime(int position);

    void setTouchable(boolean touchable);

    int getCenteredItemPos();

    boolean onTouch(View v, MotionEvent event);

    /**
     * @return the group the day items are added to
     */
    ViewGroup getTimeLineViewGroup();

    /**
     * Called once the line is laid out, with its measured width.
     */
    void scheduleRunAfterFirstLayoutRound(int width);
}
