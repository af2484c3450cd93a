/*
 * Each row shows a channel's current broadcast with its EPG image, title and progress, plus the
 * following broadcast and a replay badge, and the selected channel's row is highlighted. The
 * adapter holds the channel list and the external id of the selected channel, and holders read
 * that id, the shared image key factory and the click listener directly from the outer instance.
 * setSelectedChannel changes the id and asks RecyclerView to rebind the old and new rows, while
 * setChannels only swaps the list. Colors, the next label and the font spans are static and built
 * once from the application context.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.core.widget.progress.TypedProgressBar;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.core.text.style.FontTypefaceSpan;

import java.util.List;

import unnamed.AppFont;
import unnamed.ImageKeyFactory;
import unnamed.ImageLoader;
import unnamed.ImageRequest2;
import unnamed.ImageRequestSimple;
import unnamed.Preferences;
import unnamed.ResourceUtil;
import unnamed.TagLogger;
import unnamed.ThemeOption;
import unnamed.TimeUtils;

/**
 * Adapter showing the currently playing broadcast of each channel.
 *
 */
public class NowPlayingChannelsAdapter extends RecyclerView.Adapter<NowPlayingChannelsAdapter.NowPlayingItemHolder> {

    private static final String logTag = TagLogger.makeTag(NowPlayingChannelsAdapter.class);

    /**
     * These values are resolved when the class loads, so the application context must already be
     * available before the adapter is first used.
     */
    private final static int selectedColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.color_item_schedule_selected);
    private final static int normalColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.color_item_white);

    private static final String nextLabel = NetstreamApplication.getAppContext().getString(R.string.next_label);

    private static final Object regularSpan =
            new FontTypefaceSpan("REGULAR_ROBOTO_FAMILY", AppFont.ROBOTO_REGULAR.getTypeface());
    private static final Object boldSpan =
            new FontTypefaceSpan("REGULAR_ROBOTO_BOLD_FAMILY", AppFont.ROBOTO_BOLD.getTypeface());

    /**
     * One factory is created per adapter and handed to every holder it creates, so all rows build
     * image keys the same way.
     */
    private final ImageKeyFactory imageUrls = new ImageKeyFactory();

    /**
     * May be null, in which case no row counts as selected.
     */
    private String selectedChannelId;
    private List<Channel> channels;
    private ChannelClickListener listener;

    /**
     * Public constructor used for creating adapter with a selected channel.
     *
     * @param channels List of channels to show.
     * @param channelId External id of the selected channel.
     * @param listener ChannelClickListener.
     */
    public NowPlayingChannelsAdapter(List<Channel> channels, String channelId, ChannelClickListener listener) {
        this.channels = channels;
        selectedChannelId = channelId;
        this.listener = listener;
    }

    /**
     * Public constructor used for creating adapter.
     *
     * @param channels List of channels to show.
     * @param listener ChannelClickListener.
     */
    public NowPlayingChannelsAdapter(List<Channel> channels, ChannelClickListener listener) {
        this(channels, null, listener);
    }

    /**
     * Replaces the channel data without notifying the view.
     *
     * @param channels List of channels to show.
     */
    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    /**
     * The old row is found by looking up the previous id in the current list. If it is not there,
     * only the new row at adapterPos is refreshed; a null id, for example, makes equalsIgnoreCase
     * return false and gives -1. A null payload asks for a full rebind of each row, where bind
     * works out the highlight again from the new id. The caller must pass the position that
     * matches channelId, because it is not checked.
     */
    public void setSelectedChannel(String channelId, int adapterPos) {
        int previouslySelectedPosition = indexOfChannel(this.selectedChannelId);
        this.selectedChannelId = channelId;

        if (previouslySelectedPosition >= 0) {
            notifyItemChanged(previouslySelectedPosition, null);
        }
        notifyItemChanged(adapterPos, null);
    }

    /**
     * Scans the list in order, comparing external ids without regard to case, and returns the
     * first match; it returns -1 when nothing matches or channelId is null.
     */
    public int indexOfChannel(String channelId) {
        int count = channels.size();
        for (int i = 0; i < count; i++) {
            if (channels.get(i).getExternalId().equalsIgnoreCase(channelId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public NowPlayingChannelsAdapter.NowPlayingItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_tv_now_playing, parent, false);
        return new NowPlayingChannelsAdapter.NowPlayingItemHolder(view, imageUrls);
    }

    @Override
    public void onBindViewHolder(NowPlayingChannelsAdapter.NowPlayingItemHolder holder, int position) {
        // The root of the inflated item layout must be a CardView, because bind recolors the card
        // background.
        holder.bind(channels.get(position), (CardView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    // region ChannelClickListener

    public interface ChannelClickListener {

        /**
         * Fired when specific channel item was clicked.
         *
         * @param channel the clicked channel.
         */
        void onChannelClick(Channel channel);
    }

    // endregion

    // region NowPlayingItemHolder

    /**
     * View holder class to handle widgets for list item.
     *
     */
    class NowPlayingItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.video_section_epg_preview)
        ImageView mEpgPreview;
        @Bind(R.id.video_section_epg_replay)
        TextView mReplay;
        @Bind(R.id.channel_preview)
        ImageView mChannelPreview;
        @Bind(R.id.channel_broadcast_title)
        TextView mBroadcastTitle;
        @Bind(R.id.channel_broadcast_next_title)
        TextView mNextBroadcastTitle;
        @Bind(R.id.broadcast_progress)
        TypedProgressBar mProgress;

        private final ImageKeyFactory imageUrls;
        private Channel channel;

        NowPlayingItemHolder(View itemView, ImageKeyFactory urls) {
            super(itemView);
            this.imageUrls = urls;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onChannelClick(channel);
            }
        }

        /**
         * Expects the channel to have at least two broadcasts: index 0 is treated as the current
         * one and index 1 as the next. Every visual state is set on each call, in both branches,
         * because the holder may have shown another channel before.
         */
        void bind(Channel channel, CardView parentView) {
            this.channel = channel;

            loadEpgPreview();

            final Broadcast broadcast = this.channel.getBroadcasts().get(0);
            mBroadcastTitle.setText(broadcast.getTitle());

            // This is an exact, case-sensitive match against the adapter's id, so a null selection
            // leaves every row unselected.
            boolean selected = this.channel.getExternalId().equals(selectedChannelId);

            mBroadcastTitle.setSelected(selected);
            mNextBroadcastTitle.setSelected(selected);
            loadChannelPreview(selected);

            parentView.setCardBackgroundColor(selected ? selectedColor : normalColor);

            showNextBroadcast();
            updateReplay(selected);
            updateProgress(broadcast);
        }

        private void loadEpgPreview() {
            // Load the EPG image of the current broadcast
            final Broadcast currentBroadcast = this.channel.getBroadcasts().get(0);
            final ImageRequestSimple request = new ImageRequestSimple(
                    imageUrls.createKey(currentBroadcast.getExternalId()));
            // The same drawable is shown while loading and when loading fails.
            ImageLoader.load(mEpgPreview, request, R.drawable.img_schedule_debug, R.drawable.img_schedule_debug);
        }

        private void loadChannelPreview(boolean selected) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the preference is on.
            if (Preferences.isChannelTitleInsteadOfIcon()) {
                mChannelPreview.setVisibility(View.INVISIBLE);
            } else {
                // The selected row requests the light theme variant of the channel image and other
                // rows request the dark one.
                final ImageRequest2 request = new ImageRequest2(
                        imageUrls.createKey(this.channel.getExternalId()),
                        selected ? ThemeOption.light : ThemeOption.dark);
                ImageLoader.load(mChannelPreview, request,
                        R.drawable.img_media_placeholder, R.drawable.img_media_placeholder);
                mChannelPreview.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Builds a two-part text. For a label of length n, the bold span covers characters 0 to n,
         * one unstyled space follows at n, and the regular span runs from n + 1 to the end of the
         * next broadcast's title.
         */
        private void showNextBroadcast() {
            SpannableStringBuilder strBuilder = new SpannableStringBuilder();
            strBuilder.append(nextLabel);
            strBuilder.setSpan(boldSpan, 0, nextLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.append(" ");
            int start = strBuilder.length();
            strBuilder.append(channel.getBroadcasts().get(1).getTitle());
            strBuilder.setSpan(regularSpan, start, strBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            mNextBroadcastTitle.setText(strBuilder);
        }

        private void updateReplay(boolean selected) {
            final Context context = itemView.getContext();
            mReplay.setTextColor(selected ?
                            ResourceUtil.getColorStateList(context, R.color.selector_text_white_light)
                            : ResourceUtil.getColorStateList(context, R.color.selector_text_black_light)
            );
            // Without replay the badge is GONE and gives up its space; otherwise its selected
            // state follows whether replay is active.
            if (this.channel.isReplayAvailable()) {
                mReplay.setSelected(this.channel.isReplayActive());
                mReplay.setVisibility(View.VISIBLE);
            } else {
                mReplay.setVisibility(View.GONE);
            }
        }

        private void updateProgress(Broadcast currentBroadcast) {
            if (currentBroadcast != null) {
                mProgress.setProgress(TimeUtils.progressPercentMin1(currentBroadcast.getStart(), currentBroadcast.getStop()));

                // The type is only written, and the bar only redrawn, when it differs from the
                // broadcast's type, so binding an unchanged row causes no extra redraw.
                if (mProgress.getType() != currentBroadcast.getType()) {
                    mProgress.setType(currentBroadcast.getType());
                    mProgress.invalidate();
                }
            }
        }

    }

    // endregion
}
