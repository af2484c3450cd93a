package unnamed;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;

/**
 * Connects the single-channel guide's presenters (the guide, its time line and its day pages) and
 * passes their screen requests to the main screen.
 */
public interface SingleChannelGuideMediator extends Mediator, RouterMediatorBridge {

    int getUserSelectedItemPos(long millis);

    void setCenteredItemPosAndScroll(int position);

    Integer getPageCount();

    String getPageTitle(int position);

    Long getPageStartTime(int position);

    void setMainContentScrollOffsetPercentage(int percentage);

    int getMainContentScrollOffsetPercentage();

    void onPageSelected(int position);

    void lockFilterDrawer(boolean locked);

    void prepareToRegisterPages();

    void toggleTimeLineTouchable(boolean touchable);

    void showMorePopup(View anchor, Broadcast broadcast, int pos);

    void injectToolbar(Toolbar toolbar);

    void setMiniPlayerVisibility(int visibility);

    void startSingleChannelGuideSelectChannelActivity(long favId);

    void onDataLoadingFinished(List<? extends Broadcast> data);

    void onDataLoadingFailed();

    void reloadDataInPage();

    /**
     * @return true when the result was handled here
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void dateSelected(int position);

    void onBcdLoadFinished(Broadcast broadcast);
}
