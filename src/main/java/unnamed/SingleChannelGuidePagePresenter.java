package unnamed;

import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * The presenter of one day page of the single-channel guide.
 */
public interface SingleChannelGuidePagePresenter
        extends MediatorPresenterBridge<SingleChannelGuidePageView, MvpBaseState>,
        GuideNodesSyncListener, SingleChannelGuidePageUpdateDataListener {

    Companion companion = new Companion();

    /**
     * @return the position of this presenter's page in the time line
     */
    int getPagePosition();

    void onPageSelected(int position);

    void reloadData();

    void onBcdLoadFinished(Broadcast broadcast);

    void setSingleChannelGuidePageData(Channel channel, long start, long stop, int position);

    void loadData();

    void registerToListeners();

    void unregisterFromListeners();

    void scrollListByOffset();

    int calculateOffsetPercentage(int scrollY);

    void setMainContentScrollOffsetPercentage(int offset);

    void reloadDataInPage();

    void showMorePopup(View anchor, Broadcast broadcast, int pos);

    void onItemClick(Broadcast broadcast);

    final class Companion {
        /**
         * Rows left above the live or prime-time broadcast when a page scrolls to it, so that it
         * shows as the 4th row.
         */
        public int getRequiredPosition() {
            return 3;
        }
    }
}
