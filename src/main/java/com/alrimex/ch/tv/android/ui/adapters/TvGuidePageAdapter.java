/*
 * Feeds a RecyclerView of tv-guide rows where each position holds one channel's list of
 * broadcasts; the first entry is shown as the current broadcast and the second as the next one.
 * New data goes through dispatchDataSetChanged with the shared lock object, and the list field is
 * swapped only inside its callback. Partial updates arrive as identity payloads: one refreshes the
 * progress bar, one the replay indicator, and the lock object triggers a full rebind. Each holder
 * loads its images through ImageLoader with keys from one shared ImageKeyFactory and reports
 * clicks to a listener it holds weakly.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.core.widget.progress.TypedProgressBar;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterExtensionsKt;
import unnamed.AppConstants;
import unnamed.BroadcastMorePopupListener;
import kotlin.jvm.functions.Function2;
import unnamed.ImageKeyFactory;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ChannelLogoRequest;
import unnamed.ImageRequestSimple;
import unnamed.Preferences;
import unnamed.ResourceUtil;
import unnamed.TagLogger;
import unnamed.TimeUtils;
import kotlin.Unit;

public class TvGuidePageAdapter extends RecyclerView.Adapter<TvGuidePageAdapter.TvGuideItemHolder> {

    private static final String TAG = TagLogger.makeTag(TvGuidePageAdapter.class);

    /**
     * Plain Object markers, so contains matches only these exact instances; callers must pass them
     * as the notifyItemChanged payload.
     */
    public static final Object PAYLOAD_BROADCAST_UPDATE = new Object();
    public static final Object PAYLOAD_REPLAY_UPDATE = new Object();
    public static final Object PAYLOAD_RECORDING_UPDATE = new Object();

    /**
     * These constants are resolved once, at class load, from the application context, so that
     * context must be available before the adapter class is first used.
     */
    private static final int EPG_IMAGE_WIDTH = NetstreamApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.epg_image_width);
    private static final int COLOR_CURRENT_TEXT = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.white);
    private static final int COLOR_NEXT_TEXT = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.white_40p);
    private static final int COLOR_ICON_TINT = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.white_40p);
    private static final String NEXT_PREFIX = NetstreamApplication.getAppContext().getString(R.string.next_uppercase);

    /**
     * One key factory is shared by every holder this adapter creates.
     */
    private final ImageKeyFactory imageLoader = new ImageKeyFactory();
    private final BroadcastMorePopupListener listener;

    /**
     * Handed to each new holder as its showChannelName flag, so it chooses between the channel
     * name text and the channel logo.
     */
    private boolean replayEnabled = Preferences.isChannelTitleInsteadOfIcon();

    /**
     * Outer index is the adapter position; each inner list is one row whose entry 0 is current and
     * entry 1, if present, is next.
     */
    private List<List<Broadcast>> channelBroadcasts = new ArrayList<>();

    public TvGuidePageAdapter(List<List<Broadcast>> broadcasts,
                              BroadcastMorePopupListener listener) {
        super();
        // The caller's list becomes the adapter's data and must not be null, since getItemCount
        // calls size on it.
        this.channelBroadcasts = broadcasts;
        this.listener = listener;
    }

    public void updateBroadcasts(List<List<Broadcast>> broadcasts) {
        // Until dispatchDataSetChanged invokes the callback, the adapter keeps serving the old
        // list; the callback ignores its two arguments, assigns the captured new list and returns
        // null as its Unit result.
        AdapterExtensionsKt.dispatchDataSetChanged(this, broadcasts, this.channelBroadcasts, AppConstants.LOCK_OBJECT, new Function2<List<?>, List<?>, Unit>() {
            @Override
            public Unit invoke(List<?> oldItem, List<?> newItem) {
                TvGuidePageAdapter.this.channelBroadcasts = broadcasts;
                return null;
            }
        });
    }

    public List<List<Broadcast>> getChannelBroadcasts() {
        return channelBroadcasts;
    }

    /**
     * Holders keep the flag they were created with, so a change affects only holders created
     * afterwards.
     */
    public void setReplayEnabled(boolean replayEnabled) {
        this.replayEnabled = replayEnabled;
    }

    @Override
    public TvGuideItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast_epg, parent, false);
        return TvGuideItemHolder.create(view, listener, replayEnabled, imageLoader);
    }

    @Override
    public void onBindViewHolder(TvGuideItemHolder holder, int position) {
        holder.bind(channelBroadcasts.get(position));
        TagLogger.debug(TAG, "onBindViewHolder# Broadcast: " + channelBroadcasts.get(position));
    }

    @Override
    public void onBindViewHolder(TvGuideItemHolder holder, int position, List<Object> payloads) {
        // With no payload, the RecyclerView base method falls back to the two-argument
        // onBindViewHolder, which performs a full bind.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.contains(PAYLOAD_BROADCAST_UPDATE)) {
            // Uses the holder's stored currentBroadcast rather than re-reading the list, so the
            // refresh reflects whatever the row was last bound to.
            holder.bindProgress(holder.currentBroadcast);
        } else if (payloads.contains(PAYLOAD_REPLAY_UPDATE)) {
            holder.refreshReplay();
        } else if (payloads.contains(PAYLOAD_RECORDING_UPDATE)) {
            TagLogger.debug(TAG, " ADAPTER_RECORDING_UPDATE# Broadcast: " + holder.currentBroadcast);
            holder.bindProgress(holder.currentBroadcast);
        } else if (payloads.contains(AppConstants.LOCK_OBJECT)) {
            // The shared lock object as payload rebinds the row from the list currently held.
            holder.bind(channelBroadcasts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return channelBroadcasts.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the inner list's hashCode, which List defines by content, so the id changes
        // whenever the row's broadcasts change and equal rows share an id.
        return channelBroadcasts.get(position).hashCode();
    }

    static class TvGuideItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Held weakly so a holder does not keep the listener alive; onClick checks for a cleared
         * reference.
         */
        private final WeakReference<BroadcastMorePopupListener> listenerRef;
        private final ImageKeyFactory imageLoader;
        private boolean showChannelName;
        /**
         * Stays null until the first bind with a non-empty list; until then clicks and progress
         * refreshes do nothing.
         */
        private Broadcast currentBroadcast;
        private Broadcast nextBroadcast;

        @Bind(R.id.epg_image) ImageView mEpgImage;
        @Bind(R.id.iptv) View mIPTV;
        @Bind(R.id.channel_logo) ImageView mChannelLogo;
        @Bind(R.id.channel_name) TextView mChannelName;
        @Bind(R.id.progress) TypedProgressBar mProgress;
        @Bind(R.id.replay) TextView mReplay;
        @Bind(R.id.current) TextView mCurrent;
        @Bind(R.id.next) TextView mNext;
        @Bind(R.id.more) ImageView mMore;
        @Bind(R.id.container) View container;

        public static TvGuideItemHolder create(View view, BroadcastMorePopupListener listener, boolean showChannelName, ImageKeyFactory imageLoader) {
            WeakReference<BroadcastMorePopupListener> listenerRef = new WeakReference<>(listener);
            return new TvGuideItemHolder(view, listenerRef, showChannelName, imageLoader);
        }

        private TvGuideItemHolder(View view, WeakReference<BroadcastMorePopupListener> listenerRef, boolean showChannelName, ImageKeyFactory imageLoader) {
            super(view);
            // Runs the generated binder, filling the @Bind fields; it must happen before any field
            // is used.
            ButterKnife.bind(this, view);
            this.listenerRef = listenerRef;
            this.showChannelName = showChannelName;
            this.imageLoader = imageLoader;
        }

        @Override
        @OnClick(R.id.more_layout)
        public void onClick(View v) {
            // Clicks are ignored if the listener was collected or no broadcast has been bound yet.
            BroadcastMorePopupListener listener = this.listenerRef.get();
            if (listener != null && currentBroadcast != null) {
                // One method serves both the container, registered in bind, and more_layout,
                // routed by the generated binder.
                switch (v.getId()) {
                    case R.id.container:
                        listener.onItemClick(currentBroadcast);
                        break;
                    case R.id.more_layout:
                        // mMore is passed as the anchor; getAdapterPosition can be
                        // RecyclerView.NO_POSITION while the holder is being removed.
                        listener.showMorePopup(mMore, currentBroadcast, getAdapterPosition());
                        break;
                }
            }
        }

        void bind(List<Broadcast> broadcasts) {
            // An empty list leaves the holder's fields and views as they were from its previous
            // binding.
            if (!broadcasts.isEmpty()) {
                currentBroadcast = broadcasts.get(0);
                bindBroadcast(currentBroadcast);
                // Without a following broadcast the current one is shown as next
                nextBroadcast = broadcasts.size() > 1 ? broadcasts.get(1) : broadcasts.get(0);
                // For a one-entry list [A], both rows show A, the second as the prefix followed by
                // A's title.
                bindNextTitle(nextBroadcast);
                container.setOnClickListener(this);
            }
        }

        private void bindBroadcast(Broadcast broadcast) {
            // A null broadcast skips everything; a null channel still loads the image and progress
            // but skips all channel-dependent views.
            if (broadcast != null) {
                loadEpgImage(broadcast.getExternalId());
                bindProgress(broadcast);
                Channel channel = broadcast.getChannel();
                if (channel != null) {
                    // Decides whether the name or the logo is visible; the name text is set either
                    // way.
                    bindChannel(channel.getExternalId(), showChannelName);
                    setChannelName(channel.getName());
                    bindIptvBadge(channel);
                    bindReplay(channel);
                    bindTitles(broadcast, channel);
                    bindMoreIcon();
                }
            }
        }

        private void bindChannel(String channelId, boolean showChannelName) {
            if (showChannelName) {
                mChannelName.setVisibility(View.VISIBLE);
                mChannelLogo.setVisibility(View.GONE);
            } else {
                mChannelName.setVisibility(View.GONE);
                mChannelLogo.setVisibility(View.VISIBLE);
                loadChannelLogo(channelId);
            }
        }

        private void loadChannelLogo(String channelId) {
            ImageRequest request = new ChannelLogoRequest(imageLoader.keyFor(channelId));
            ImageLoader.load(mChannelLogo, request, R.drawable.state_transparent, R.drawable.state_transparent);
            mChannelLogo.setVisibility(View.VISIBLE);
        }

        private void setChannelName(String channelName) {
            mChannelName.setText(channelName);
        }

        private void loadEpgImage(long broadcastId) {
            ImageRequestSimple request = new ImageRequestSimple(imageLoader.createKey(broadcastId));
            // The request is sized to EPG_IMAGE_WIDTH, with ic_epg_stub passed for both drawable
            // arguments.
            ImageLoader.loadWithWidth(mEpgImage, request, EPG_IMAGE_WIDTH, R.drawable.ic_epg_stub, R.drawable.ic_epg_stub);
        }

        private void bindProgress(Broadcast broadcast) {
            // All shown callers pass currentBroadcast, so this guard also keeps payload refreshes
            // from running before the first bind.
            if (currentBroadcast != null) {
                if (TimeUtils.isOnAir(broadcast)) {
                    int progress = TimeUtils.progressPercentMin1(broadcast.getStart(), broadcast.getStop());
                    mProgress.setProgress(progress);
                    mProgress.setVisibility(View.VISIBLE);
                } else {
                    // Resetting to 0 and hiding stops a recycled row from keeping a previous
                    // broadcast's progress.
                    mProgress.setProgress(0);
                    mProgress.setVisibility(View.GONE);
                }
                // The type is updated and the bar redrawn only when it differs from the
                // broadcast's type.
                if (mProgress.getType() != broadcast.getType()) {
                    mProgress.setType(broadcast.getType());
                    mProgress.invalidate();
                }
            }
        }

        private void bindIptvBadge(Channel prog) {
            // The badge is visible exactly when the channel is not available on tablets.
            mIPTV.setVisibility(prog.isOnTabletAvailable() ? View.GONE : View.VISIBLE);
        }

        private void refreshReplay() {
            if (currentBroadcast != null) {
                Channel channel = currentBroadcast.getChannel();
                if (channel != null) {
                    bindReplay(channel);
                }
            }
        }

        private void bindReplay(Channel channel) {
            if (channel.isReplayAvailable()) {
                // The selected state of the replay view mirrors whether replay is active on the
                // channel.
                mReplay.setSelected(channel.isReplayActive());
                mReplay.setVisibility(View.VISIBLE);
            } else {
                mReplay.setVisibility(View.GONE);
            }
        }

        private void bindTitles(Broadcast broadcast, Channel channel) {
            // An ended broadcast is dimmed unless replay is both available and active; for
            // example, an ended show on a channel with active replay keeps the current colour. The
            // next title uses the dim colour in both branches.
            if (TimeUtils.hasEnded(broadcast) && (!channel.isReplayAvailable() || !channel.isReplayActive())) {
                mCurrent.setTextColor(COLOR_NEXT_TEXT);
                mNext.setTextColor(COLOR_NEXT_TEXT);
            } else {
                mCurrent.setTextColor(COLOR_CURRENT_TEXT);
                mNext.setTextColor(COLOR_NEXT_TEXT);
            }
            mCurrent.setText(broadcast.getTitle());
            mCurrent.setSelected(true);
        }

        private void bindNextTitle(Broadcast broadcast) {
            if (broadcast != null) {
                // Builds the prefix, a space, then the title.
                String text = NEXT_PREFIX + " " + broadcast.getTitle();
                mNext.setText(text);
            }
        }

        private void bindMoreIcon() {
            mMore.setColorFilter(COLOR_ICON_TINT);
        }
    }
}
