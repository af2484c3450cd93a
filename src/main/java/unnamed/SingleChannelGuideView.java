package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

/**
 * The single-channel guide screen: one day a page of the chosen channel's broadcasts.
 */
public interface SingleChannelGuideView extends MvpView {

    void showOperationProgress(boolean show);

    void onDataLoadingFinished(List<? extends Broadcast> data);

    void onDataLoadingFailed();

    void dateSelected(int position);

    /** Another channel was chosen: the pages are built again for it from the given time. */
    void newChannelSelected(Channel channel, long millis);

    void setNewScreenTitle(String title);

    void setViewPagerSwipingEnabled(boolean enable);

    /** A broadcast's details could not be loaded. */
    void onBcdFailed();
}
