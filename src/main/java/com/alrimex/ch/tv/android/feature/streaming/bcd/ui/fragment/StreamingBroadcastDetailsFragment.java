package com.alrimex.ch.tv.android.feature.streaming.bcd.ui.fragment;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment;

/**
 * The broadcast details panel of the player: the details screen's fragment, on the broadcast
 * being watched.
 */
public class StreamingBroadcastDetailsFragment extends BroadcastDetailsFragment {

    public static final String FRAGMENT_TAG = StreamingBroadcastDetailsFragment.class.getSimpleName();

    /**
     * The same arguments BroadcastDetailsFragment.newInstance puts: the broadcast's external id,
     * the source (0, the default: the panel is opened from the player itself) and the channel's
     * external id.
     */
    public static StreamingBroadcastDetailsFragment newInstance(Broadcast broadcast) {
        StreamingBroadcastDetailsFragment fragment = new StreamingBroadcastDetailsFragment();
        Bundle args = new Bundle(3);
        args.putLong("asset-id", broadcast.getExternalId());
        args.putInt("source", 0);
        args.putString("channel_external_id", broadcast.getChannelExternalId());
        fragment.setArguments(args);
        return fragment;
    }
}
