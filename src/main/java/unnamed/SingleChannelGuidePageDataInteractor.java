package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

/**
 * Loads the broadcasts of one channel between two times for a single-channel guide page.
 */
public interface SingleChannelGuidePageDataInteractor
        extends Interactor<DataOperationStateCallback<? super List<? extends Broadcast>, ? super Exception>> {

    void requestPageData(Channel selectedChannel, long from, long to);
}
