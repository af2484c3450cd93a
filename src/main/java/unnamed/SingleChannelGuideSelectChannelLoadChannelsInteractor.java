package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import java.util.List;

/**
 * Loads the channels of a favourite list (-1: all channels) for the channel chooser of the
 * single-channel guide and reports them to the registered callback.
 */
public interface SingleChannelGuideSelectChannelLoadChannelsInteractor
        extends Interactor<DataOperationStateCallback<List<Channel>, Exception>> {
    void loadChannels(long favId);
}
