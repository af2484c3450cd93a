/*
 * Feeds a RecyclerView list of channels for the quick zapper, with one row per channel showing its
 * list number, preview image, replay badge, current and next broadcast, and a recording label. The
 * adapter owns the channel list and the selected channel id. setChannels, setSelectedChannelId and
 * updateBroadcast change them and then redraw every row. The inner holder builds each row, reads
 * the selected id and listener from the enclosing adapter, and reports a tap with the channel last
 * bound to that row.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.quickzapper.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.adapters.NowPlayingChannelsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageKeyFactory;
import unnamed.ImageLoader;
import unnamed.ImageRequest2;
import unnamed.TagLogger;
import unnamed.ThemeOption;
import unnamed.TimeUtils;
import unnamed.ViewUtils;

public class StreamingQuickZapperAdapter extends RecyclerView.Adapter<StreamingQuickZapperAdapter.StreamingQuickZapperItemHolder> {

    private static final String TAG = TagLogger.makeTag(NowPlayingChannelsAdapter.class);

    /**
     * Resolved once from the application context, when the class is first initialized, and shared
     * by all rows.
     */
    private static final int alternateRowColor = ViewUtils.getColor(NetstreamApplication.getAppContext(), R.color.Black3);

    /**
     * One key builder is shared by the adapter and every holder it creates.
     */
    private final ImageKeyFactory previewUrlBuilder = new ImageKeyFactory();
    private List<Channel> channels;
    private String selectedChannelId;
    private ChannelSelectListener listener;

    public StreamingQuickZapperAdapter(ChannelSelectListener listener) {
        this.listener = listener;
        channels = new ArrayList<>(0);
    }

    public interface ChannelSelectListener {
        void onChannelSelected(Channel channel);
    }


    /**
     * The list reference is stored as given, so later changes the caller makes to it show up on
     * the next redraw.
     */
    public void setChannels(List<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    /**
     * Looks the channel up by equals and returns -1 when it is absent.
     */
    public int indexOfChannel(Channel channel) {
        return channels != null ? channels.indexOf(channel) : 0;
    }


    /**
     * A row counts as selected when its channel's external id equals this id, so a null id matches
     * no row.
     */
    public void setSelectedChannelId(String id) {
        this.selectedChannelId = id;
        notifyDataSetChanged();
    }

    /**
     * Finds the first channel whose external id equals the broadcast's channel id and replaces
     * that channel's first broadcast, which the rows show as the current one. The channel object
     * is changed in place. Its broadcast list must already hold at least one entry, since set(0)
     * replaces an entry rather than adding one. If no channel matches, nothing is redrawn.
     */
    public void updateBroadcast(Broadcast broadcast){
        for(int i = 0; i < channels.size(); i++){
            Channel channel = channels.get(i);
            if (channel.getExternalId().equals(broadcast.getChannelExternalId())) {
                channel.getBroadcasts().set(0, broadcast);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public StreamingQuickZapperItemHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.streaming_quick_zapper_item_2, parent, false);
        return new StreamingQuickZapperItemHolder(view, previewUrlBuilder);
    }

    @Override
    public void onBindViewHolder(StreamingQuickZapperItemHolder holder, int position) {
        holder.bind(channels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * The class is non-static so that rows can read the adapter's selectedChannelId and listener.
     */
    class StreamingQuickZapperItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.streaming_quick_zapper_item)
        View mQuickZapperItem;
        @Bind(R.id.channel_preview_image)
        ImageView mChannelPreview;
        @Bind(R.id.channel_number)
        TextView mChannelNumber;
        @Bind(R.id.replay)
        TextView mReplay;
        @Bind(R.id.current_time)
        TextView mCurrentTime;
        @Bind(R.id.recording)
        TextView mRecording;
        @Bind(R.id.current_title)
        TextView mCurrentTitle;
        @Bind(R.id.next_time)
        TextView mNextTime;
        @Bind(R.id.next_title)
        TextView mNextTitle;

        private final ImageKeyFactory previewUrlBuilder;
        private Channel currentChannel;

        StreamingQuickZapperItemHolder(View view, ImageKeyFactory previewUrlBuilder) {
            super(view);
            this.previewUrlBuilder = previewUrlBuilder;
            // The annotated fields must be bound here, before bind reads any of them. Each row's
            // whole item view is the click target.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tap reports the row's channel but does not change selectedChannelId. The
            // selection marker moves only when setSelectedChannelId is called.
            if (listener != null) {
                listener.onChannelSelected(currentChannel);
            }
        }

        void bind(Channel currentChannel, int position) {
            this.currentChannel = currentChannel;

            // Odd positions get the alternate color and even ones stay transparent, so positions
            // 0, 1 and 2 give transparent, Black3, transparent. Both branches set a color because
            // a recycled row keeps its previous one.
            if (position % 2 != 0) {
                itemView.setBackgroundColor(alternateRowColor);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            // The shown number comes from the list position plus one, not from the channel, so the
            // row at position 4 reads 5.
            mChannelNumber.setText(String.valueOf(position + 1));
            mQuickZapperItem.setSelected(currentChannel.getExternalId().equals(selectedChannelId));

            updateReplayButton();
            loadPreview();
            updateBroadcasts(currentChannel.getBroadcasts());
        }

        /**
         * Turns end truncation off while the text changes and then sets it again, so any title too
         * long for the view ends in an ellipsis.
         */
        private void setTextResetEllipsis(TextView view, String title) {
            view.setEllipsize(null);
            view.setText(title);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }

        private void updateReplayButton() {
            // The badge's selected state marks an active replay. GONE, rather than INVISIBLE,
            // frees its space when replay isn't offered.
            if (currentChannel.isReplayAvailable()) {
                mReplay.setSelected(currentChannel.isReplayActive());
                mReplay.setVisibility(View.VISIBLE);
            } else {
                // Not available at all
                mReplay.setVisibility(View.GONE);
            }
        }

        private void loadPreview() {
            // The image key is built from the channel's external id with the dark theme. The same
            // placeholder drawable is passed for both trailing drawables.
            ImageLoader.load(mChannelPreview, new ImageRequest2(previewUrlBuilder.keyFor(currentChannel.getExternalId()), ThemeOption.dark),
                    R.drawable.channel_preview_placeholder, R.drawable.channel_preview_placeholder);
            mChannelPreview.setVisibility(View.VISIBLE);
        }

        private void updateRecording(Broadcast broadcastItem) {
            Recording recording = broadcastItem.getRecording();
            // The label text is set whenever a recording exists, but the label is shown only while
            // isInRecordableState is true.
            if (recording != null) {

                String recordingState = recording.getCalculatedRecordingStateString();
                mRecording.setText(recordingState);
                boolean isInPreipheryStartOrEndingState = recording.isInRecordableState();
                mRecording.setVisibility(isInPreipheryStartOrEndingState ? View.VISIBLE : View.GONE);
            } else {
                mRecording.setVisibility(View.GONE);
            }
        }

        private void updateBroadcasts(List<Broadcast> broadcastItems) {
            // Index 0 fills the current fields and index 1 the next fields. Fields without an
            // entry are left empty, since holders are reused.
            setTextResetEllipsis(mCurrentTitle, "");
            mCurrentTime.setText("");
            mRecording.setVisibility(View.GONE);
            setTextResetEllipsis(mNextTitle, "");
            mNextTime.setText("");
            // A null or empty list leaves both slots cleared. A one-entry list fills only the
            // current slot.
            if (broadcastItems == null || broadcastItems.isEmpty()) {
                return;
            }
            updateCurrentBroadcast(broadcastItems.get(0));
            if (broadcastItems.size() > 1) {
                updateNextBroadcast(broadcastItems.get(1));
            }
        }

        private void updateCurrentBroadcast(Broadcast current) {
            // A null entry leaves the cleared current fields as they are and skips
            // updateRecording, so the recording label stays hidden.
            if (current != null) {
                setTextResetEllipsis(mCurrentTitle, current.getTitle());
                mCurrentTime.setText(TimeUtils.formatTimeDefault(current.getStart()));
                updateRecording(current);
            }
        }

        private void updateNextBroadcast(Broadcast next) {
            // The next slot shows only a title and a start time, with no recording state.
            if (next != null) {
                setTextResetEllipsis(mNextTitle, next.getTitle());
                mNextTime.setText(TimeUtils.formatTimeDefault(next.getStart()));
            }
        }
    }
}
