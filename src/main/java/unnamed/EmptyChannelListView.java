/*
 * A ChannelsLoader presenter that ignores its host and any channel selection; clear, which has no
 * @Override, is one more no-op.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Channel;

public class EmptyChannelListView extends MvpLegacyBasePresenter<ChannelListListener> implements ChannelsLoader<ChannelListListener> {
	// Empty implementation
	@Override
	public void setHost(ScreenRouter viewRouter) { }

	public void clear() { }

	@Override
	public void selectChannel(Channel channel) { }
}
