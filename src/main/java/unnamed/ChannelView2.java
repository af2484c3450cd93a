/*
 * MVP view contract that shows a single Channel.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Channel;

public interface ChannelView2 extends MvpView {
    void showChannel(Channel channel);
}
