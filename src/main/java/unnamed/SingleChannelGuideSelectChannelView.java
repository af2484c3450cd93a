package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import java.util.List;

/**
 * The channel chooser of the single-channel guide: the channels of the chosen favourite list, its
 * name as the title, and the result (channel and list) handed back to the guide.
 */
public interface SingleChannelGuideSelectChannelView extends MvpView {
    void setToolbarTitle(String title);

    void setData(List<Channel> data);

    void loadData(boolean pullToRefresh);

    void showError(Exception exception, boolean closeActivityOnError);

    void finish(Channel channel, long favoriteListId);
}
