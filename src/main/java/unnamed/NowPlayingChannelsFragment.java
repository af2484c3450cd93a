/*
 * Shows channels in a RecyclerView and passes the tapped channel to a ChannelListener set from
 * outside. Channel lists arrive through setData, and showChannels puts each list into a new
 * NowPlayingChannelsAdapter that reports clicks back to this fragment. As soon as the activity is
 * created, setLoading asks the inherited presenter to reload. onDestroy drops the listener, so
 * clicks that come in after that are ignored.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.adapters.NowPlayingChannelsAdapter;

import java.util.List;

public class NowPlayingChannelsFragment extends BaseChannelListFragment implements NowPlayingChannelsAdapter.ChannelClickListener {
  private static final String TAG = TagLogger.makeTag(NowPlayingChannelsFragment.class);
  public static final String CLASS_NAME = NowPlayingChannelsFragment.class.getName();
  private ChannelListener channelListener;

  /**
   * Builds a new presenter on every call instead of caching one; setLoading works on the inherited
   * presenter field, not on this return value.
   */
  @Override public MvpStatefulPresenter getPresenter() {
    return createPresenter();
  }

  @Override public void setData(List<Channel> data) {
    showChannels(data);
  }

  public static NowPlayingChannelsFragment newInstance(){
    final NowPlayingChannelsFragment fragment = new NowPlayingChannelsFragment();
    return fragment;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This class's setLoading ignores the flag and always reloads through the presenter, so
    // loading starts as soon as the activity exists.
    setLoading(false);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    channelListener = null;
  }

  @Override public void onChannelClick(Channel channel) {
    if (channelListener != null)
      channelListener.onChannelSelected(channel);
  }

  /**
   * Whatever isRefreshing holds, this passes false to crossfadeViews, where showEmpty passes true
   * for the same pair of views.
   */
  @Override public void setRefreshing(boolean isRefreshing) {
    ViewUtils.crossfadeViews(context, false, emptyView, recyclerView);
  }

  @Override public void showEmpty() {
    ViewUtils.crossfadeViews(context, true, emptyView, recyclerView);
  }

  /**
   * The presenter must implement ChannelListLoaderContract or this cast throws ClassCastException;
   * the loading argument is never read.
   */
  @Override public void setLoading(boolean loading) {
    ((ChannelListLoaderContract) presenter).reload();
  }

  /**
   * Nothing happens until showChannels has installed an adapter; the selection is applied only to
   * the current adapter instance.
   */
  @Override public void selectChannel(String channelId) {
    NowPlayingChannelsAdapter adapter = (NowPlayingChannelsAdapter)((RecyclerView) recyclerView).getAdapter();
    if (adapter != null)
      adapter.setSelectedChannel(channelId, adapter.indexOfChannel(channelId));
  }

  public interface ChannelListener {
    void onChannelSelected(Channel channel);
  }

  public ChannelsLoader<ChannelListListener> createPresenter(){
    return new ChannelListPresenter(context, getFragmentManager(), getLoaderManager());
  }

  public void setChannelListener(ChannelListener channelListener){
    this.channelListener = channelListener;
  }

  /**
   * Each call installs a new adapter, so a selection made earlier through selectChannel stays with
   * the old adapter instance.
   */
  public void showChannels(List<Channel> channels) {
    final NowPlayingChannelsAdapter adapter = new NowPlayingChannelsAdapter(channels, this);
    ((RecyclerView)recyclerView).setAdapter(adapter);
  }
}
