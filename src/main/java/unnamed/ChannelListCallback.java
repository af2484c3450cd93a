/*
 * Content view for a channel list that can also select one channel by its id.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

public interface ChannelListCallback extends ContentView<List<Channel>> {
    void selectChannel(String id);
}
