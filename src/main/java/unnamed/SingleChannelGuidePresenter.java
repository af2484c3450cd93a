package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

/**
 * The presenter of the single-channel guide: the channel and day shown, the day pages, the
 * toolbar, the more popup of a broadcast and the channel chooser's result.
 *
 * @param <V> The type of {@link SingleChannelGuideView}.
 */
public interface SingleChannelGuidePresenter<V extends SingleChannelGuideView> extends MediatorPresenterBridge<V, MvpBaseState> {

    void setChannelData(Channel channel, long millis);

    void restoreState(Bundle savedState);

    void saveState(Bundle outState);

    void setToolbar(Toolbar toolbar);

    /** The toolbar's scroll flags in its app bar (AppBarLayout.LayoutParams). */
    void setToolbarMode(int scrollFlags);

    void setBackNavigationEnabled(boolean enabled);

    ViewPager.OnPageChangeListener getPageChangeListener();

    /** The favourite list the channel chooser opens with (-1: none chosen). */
    long getSelectedFavoriteId();

    /** The position of the day page holding the shown time. */
    int getUserSelectedItemPos();

    void selectItem(int position);

    /** Builds the day pages from the time line; {@link #getTabs()} returns them. */
    void initTabs();

    TabInfo[] getTabs();

    void setMainContentScrollOffsetPercentage(int percentage);

    int getMainContentScrollOffsetPercentage();

    void showMorePopup(View anchor, Broadcast broadcast, int pos);

    void onDataLoadingFinished(List<? extends Broadcast> data);

    void onDataLoadingFailed();

    /**
     * @return true when the result (the channel chooser's) was handled here
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void dateSelected(int position);
}
