/*
 * Displays a numbered, editable list of channel wrappers and lets callers clear, append, remove or
 * insert entries. Unlike the ChannelWrapperAdapter subclasses, it keeps and changes the caller's
 * list directly, so every edit also shows in that list. The four mutators are serialized on a
 * private lock, but getCount and getView read without it. No method notifies observers, so callers
 * call notifyDataSetChanged after editing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

public class ChannelEditAdapter extends BaseAdapter {
    private static final String LOG_TAG = TagLogger.makeTag(ChannelEditAdapter.class);
    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();
    /**
     * Guards only the four mutating methods against each other.
     */
    private final Object lock = new Object();
    private final LayoutInflater inflater;
    /**
     * The caller's list, held by reference; it must support clear, add and remove.
     */
    private final List<ChannelWrapper> wrappers;

    @Override
    public Object getItem(int i) {
        return getWrapper(i);
    }

    public ChannelEditAdapter(Context activity, List<ChannelWrapper> wrappers) {
        inflater = LayoutInflater.from(activity);
        this.wrappers = wrappers;
    }

    @Override
    public int getCount() {
        return wrappers.size();
    }

    public ChannelWrapper getWrapper(int index) {
        return wrappers.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Uses the channel id, so a row keeps its id after it is moved with removeWrapper and
        // insertWrapper.
        return wrappers.get(position).getChannel().getId();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        final ChannelWrapper channelWrapper = wrappers.get(index);
        ChannelEditHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_channel_edit, parent, false);
            holder = new ChannelEditHolder();
            holder.numberView = ((TextView) convertView.findViewById(R.id.channelEditNumber));
            holder.nameView = ((TextView) convertView.findViewById(R.id.channelEditTitle));
            holder.logoView = ((ImageView) convertView.findViewById(R.id.channelEditLogo));
            holder.tabletIcon = ((ImageView) convertView.findViewById(R.id.tabletAvailableIcon));
            holder.replayIcon = ((ImageView) convertView.findViewById(R.id.replayIcon));
            convertView.setTag(holder);
        } else {
            holder = (ChannelEditHolder) convertView.getTag();
        }
        holder.nameView.setText(channelWrapper.getChannel().getName());
        // Numbers are recomputed from the position on each bind, so after a move every row shows
        // its new one-based place.
        holder.numberView.setText(Integer.toString(index + 1));
        holder.tabletIcon.setSelected(channelWrapper.getChannel().isOnTabletAvailable());
        // Both branches set visibility because the row may be recycled from a channel with the
        // opposite replay state.
        if (channelWrapper.getChannel().isReplayAvailable()) {
            // The icon is shown only for channels that offer replay, and its selected state marks
            // whether replay is active.
            holder.replayIcon.setSelected(channelWrapper.getChannel().isReplayActive());
            holder.replayIcon.setVisibility(View.VISIBLE);
        } else {
            holder.replayIcon.setVisibility(View.GONE);
        }
        holder.loadLogo(channelWrapper);
        return convertView;
    }

    public void clearWrappers() {
        synchronized (lock) {
            // A null list given to the constructor makes every mutator do nothing.
            if (wrappers != null) {
                wrappers.clear();
            }
        }
    }

    public void addWrappers(List<ChannelWrapper> newWrappers) {
        synchronized (lock) {
            if (wrappers != null) {
                wrappers.addAll(newWrappers);
            }
        }
    }

    public void removeWrapper(ChannelWrapper wrapper) {
        synchronized (lock) {
            if (wrappers != null) {
                // Removes the first element equal to wrapper; nothing happens if it is absent.
                wrappers.remove(wrapper);
            }
        }
    }

    public void insertWrapper(ChannelWrapper wrapper, int newPosition) {
        synchronized (lock) {
            if (wrappers != null) {
                // newPosition must be between 0 and the current size, or add throws
                // IndexOutOfBoundsException; passing the size appends. A move is removeWrapper
                // followed by insertWrapper.
                wrappers.add(newPosition, wrapper);
            }
        }
    }


    static class ChannelEditHolder {
        TextView nameView;
        TextView numberView;
        ImageView logoView;
        ImageView tabletIcon;
        ImageView replayIcon;

        private ChannelEditHolder() {}

        private void loadLogo(ChannelWrapper channel) {
            String imageKey = imageKeyFactory.create(channel.getChannel().getExternalId());
            ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getLogoThemeName());
            ImageRequest2 request = new ImageRequest2(imageKey, theme);
            ImageLoader.load(logoView, request, R.drawable.channel_placeholder_default, R.drawable.channel_placeholder_default);
        }
    }

}
