/*
 * Shows a favorite's channels as rows and applies drag and swipe gestures to its own copy of the
 * list. setChannels replaces that copy and refreshes everything. Each row shows its 1-based
 * position, the channel name and a logo loaded by a key built from the channel's external id, at
 * sizes read once from resources. Moves reorder the list in place, while a dismiss removes a
 * channel and reports it to the operation listener together with the remaining count.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of Adapter for the {@link android.support.v7.widget.RecyclerView} showing the
 * channels of a favorite.
 *
 * @see RecyclerView.Adapter
 */

public final class FavoritesPreviewAdapter extends RecyclerView.Adapter<FavoritesPreviewAdapter.ViewHolder>
        implements FavoritesContract.PreviewGestureAdapter {

    public static final Companion Companion = new Companion();

    private static final String LOG_TAG = TagLogger.makeTag(FavoritesPreviewAdapter.class);

    private final FavoritesContract.PreviewOperationListener operationListener;

    private final ImageKeyFactory baseImageUrlGenerator = new ImageKeyFactory();

    private final int channelLogoHeight;

    private final int channelLogoWidth;

    /**
     * The adapter owns this list: setChannels copies the entries in, so later changes to the
     * caller's list do not show up here.
     */
    private final List<Channel> channels = new ArrayList<>();

    public FavoritesPreviewAdapter(PlatformResourcesProvider resourcesProvider,
                                   FavoritesContract.PreviewOperationListener operationListener) {
        this.operationListener = operationListener;

        // Logo sizes are resolved once at construction, and every row's logo request uses them.
        channelLogoHeight = resourcesProvider.getDimensionPixelSize(R.dimen.favorite_preview_channel_logo_height);
        channelLogoWidth = resourcesProvider.getDimensionPixelSize(R.dimen.favorite_preview_channel_logo_width);
    }

    public final void setChannels(List<? extends Channel> data) {
        channels.clear();
        channels.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_favorite_preview_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(channels.get(position), position);
    }

    /**
     * Walks the item one step at a time with adjacent swaps so the others shift by one. For
     * example, on [A,B,C,D] moving 1 to 3 swaps (1,2) then (2,3), giving [A,C,D,B]; moving 3 to 1
     * swaps (3,2) then (2,1), giving [A,D,B,C]. Only the single move is notified.
     */
    @Override
    public void onChannelMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(channels, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i >= toPosition + 1; i--) {
                Collections.swap(channels, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChannelDismiss(int position) {
        // List.remove throws for a position outside the list; a full refresh rebinds every row,
        // which also renumbers the sort-order labels. The listener gets the size after removal, so
        // dismissing one of 5 channels reports 4.
        Channel channel = channels.remove(position);
        notifyDataSetChanged();
        operationListener.dismiss(channels.size(), channel);
    }

    /**
     * ViewHolder for entry in the {@link android.support.v7.widget.RecyclerView}.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The label is position + 1, so the first row reads "1"; the name comes from the channel.
         */
        public final void bindData(Channel channel, int position) {
            ((ForeignTypefaceTextView) itemView.findViewById(R.id.sortOrder))
                    .setText(String.valueOf(position + 1));
            ((ForeignTypefaceTextView) itemView.findViewById(R.id.channelName))
                    .setText(channel.getName());

            setLogo(channel);
        }

        private void setLogo(Channel channel) {
            // The logo key comes from the channel's external id, and the same placeholder drawable
            // is passed for both drawable arguments of the load.
            ImageRequest request = new ChannelLogoRequest(
                    baseImageUrlGenerator.createKey(channel.getExternalId()),
                    channelLogoHeight,
                    channelLogoWidth
            );

            ImageLoader.load((ImageView) itemView.findViewById(R.id.channelLogo),
                    request,
                    R.drawable.placeholder_channel_logo, R.drawable.placeholder_channel_logo);
        }

    }

    /**
     * Companion object.
     */
    public static final class Companion {

        private Companion() {
        }

        private String getLogTag() {
            return FavoritesPreviewAdapter.LOG_TAG;
        }

    }

}
