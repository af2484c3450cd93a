/*
 * Shows the channel list inside the player and keeps one channel highlighted. newInstance stores
 * the starting channel id in the arguments, and onActivityCreated reads it back and, through
 * setLoading, asks the presenter to reload. The presenter, built in createPresenter and passed to
 * dispatchEvent, answers with setData, which installs a new adapter and scrolls to that id, and
 * later with selectChannel when another channel should be marked. Clicks give a short vibration
 * and go to the presenter, which decides whether to switch.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.adapters.NowPlayingChannelsAdapter;

import java.util.List;

/**
 *  Fragment showing the now playing channel list in the player.
 */
public class NowPlayingFragment extends BaseChannelListFragment implements StreamingNowPlayingContract.View,
        NowPlayingChannelsAdapter.ChannelClickListener {

    public static final String TAG = NowPlayingFragment.class.getSimpleName();

    private String channelExternalId;

    @Override
    public StreamingNowPlayingContract.Presenter<StreamingNowPlayingContract.View> createPresenter() {
        StreamingNowPlayingContract.Presenter<StreamingNowPlayingContract.View> presenter = new StreamingNowPlayingPresenterImpl(context, getFragmentManager(), getLoaderManager());
        // Passes the new presenter to dispatchEvent, keyed by the Presenter interface, before
        // returning it to the base class.
        dispatchEvent(presenter, StreamingNowPlayingContract.Presenter.class);
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // After the base setup, the presenter resizes the whole root view to fit above the bottom
        // bar; with StreamingNowPlayingPresenterImpl this needs setMediator to have run already.
        super.onViewCreated(view, savedInstanceState);
        ((StreamingNowPlayingContract.Presenter) presenter).resizeViewToFitBottomBar(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = getArguments();
        // Arguments are required, so a fragment not built through newInstance fails here.
        if (arguments == null) {
            throw new IllegalArgumentException("Bundle can not be null!");
        }

        // Stays null if the key is absent; selectChannel does not change this field later.
        channelExternalId = arguments.getString("channel_external_id");
        // setLoading ignores its flag and always calls presenter.reload(), so this call is what
        // starts the first channel load.
        setLoading(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        channelExternalId = null;
    }

    @Override
    public void onChannelClick(Channel reactedTo) {
        // A 50 ms vibration as touch feedback before the presenter handles the click.
        vibrator.vibrate(50L);
        ((StreamingNowPlayingContract.Presenter) presenter).onNowPlayingChannelClicked(reactedTo);
    }

    @Override
    public void showEmpty() {
        // showEmpty and setRefreshing call the same crossfade with opposite flags; setRefreshing
        // ignores its argument.
        ViewUtils.crossfadeViews(context, true, emptyView, recyclerView);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        ViewUtils.crossfadeViews(context, false, emptyView, recyclerView);
    }

    @Override
    public void setData(List<Channel> channels) {
        // A fresh adapter is built for every list, carrying the id read from the arguments, and
        // the list then scrolls to that channel.
        NowPlayingChannelsAdapter adapter = new NowPlayingChannelsAdapter(channels, channelExternalId, this);
        ((RecyclerView) recyclerView).setAdapter(adapter);
        ((RecyclerView) recyclerView).scrollToPosition(findChannelPosition(adapter, channelExternalId));
    }

    @Override
    public void setLoading(boolean loading) {
        ((StreamingNowPlayingContract.Presenter) presenter).reload();
    }

    @Override
    public void selectChannel(String channelExternalId) {
        NowPlayingChannelsAdapter adapter = (NowPlayingChannelsAdapter) ((RecyclerView) recyclerView).getAdapter();
        // There is no adapter before the first setData, so a selection that arrives earlier is
        // dropped.
        if (adapter != null) {
            int index = findChannelPosition(adapter, channelExternalId);
            adapter.setSelectedChannel(channelExternalId, index);
            ((RecyclerView) recyclerView).scrollToPosition(index);
        }
    }

    private int findChannelPosition(NowPlayingChannelsAdapter adapter, String externalId) {
        int position = adapter.indexOfChannel(externalId);
        // Any index below 1 becomes 0, e.g. -1 gives 0 and 5 stays 5, so a missing channel scrolls
        // to the top.
        return position > 0 ? position : 0;
    }

    /**
     * Stores channelID under the same key that onActivityCreated reads; without these arguments
     * that method throws.
     */
    public static NowPlayingFragment newInstance(String channelID) {
        NowPlayingFragment nowPlayingFragment = new NowPlayingFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("channel_external_id", channelID);
        nowPlayingFragment.setArguments(bundle);
        return nowPlayingFragment;
    }
}
