package com.alrimex.ch.tv.android.feature.streaming.widgets.quickzapper.ui;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.feature.streaming.widgets.quickzapper.ui.adapter.StreamingQuickZapperAdapter;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

import unnamed.ChannelListLoader;
import unnamed.Preferences;
import unnamed.StreamingContract;

/**
 * The player's quick zapper: the channels of the current favourite list with what runs on them
 * now and next. The channel playing is marked; a tap on another one plays it live and closes the
 * zapper.
 */
public class StreamingQuickZapperFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<List<Channel>>, StreamingQuickZapperAdapter.ChannelSelectListener {

    public static final String simpleName = StreamingQuickZapperFragment.class.getSimpleName();

    private static final int CHANNELS_LOADER_ID = 108;

    private StreamingQuickZapperAdapter adapter;
    private RecyclerView list;

    public static StreamingQuickZapperFragment newInstance() {
        return new StreamingQuickZapperFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new StreamingQuickZapperAdapter(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(CHANNELS_LOADER_ID, null, this);
    }

    @Override
    public Loader<List<Channel>> onCreateLoader(int id, Bundle args) {
        return new ChannelListLoader(getActivity(), null, true, false, false,
                Preferences.getFavoriteListId(), new ChannelListLoader.CursorBroadcastHandler());
    }

    @Override
    public void onLoadFinished(Loader<List<Channel>> loader, List<Channel> channels) {
        if (channels == null) {
            return;
        }
        adapter.setChannels(channels);
        Broadcast playing = getActivity().getIntent().getParcelableExtra("broadcast");
        if (playing != null && playing.getChannelExternalId() != null) {
            adapter.setSelectedChannelId(playing.getChannelExternalId());
            Channel current = null;
            for (Channel channel : channels) {
                if (playing.getChannelExternalId().equals(channel.getExternalId())) {
                    current = channel;
                    break;
                }
            }
            if (current != null) {
                list.scrollToPosition(Math.max(0, adapter.indexOfChannel(current)));
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Channel>> loader) {
    }

    @Override
    public void onChannelSelected(Channel channel) {
        if (getActivity() instanceof StreamingContract.View) {
            StreamingContract.View player = (StreamingContract.View) getActivity();
            player.toggleQuickZapper();
            player.playBroadcast(Broadcast.createBroadcastFromChannelToPlayIt(channel),
                    getActivity().getIntent().getIntExtra("source", 0));
        }
    }
}
