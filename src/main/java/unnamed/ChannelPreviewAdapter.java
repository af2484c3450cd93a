package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

/**
 * Rows of the tablet favourite list preview: each channel's place in the list (1-based), its name
 * and its logo, in the rows of the phone preview list.
 */
public class ChannelPreviewAdapter extends BaseAdapter {

    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();

    private final List<Channel> channels;

    public ChannelPreviewAdapter(List<Channel> channels) {
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Channel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return channels.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_preview_channel, parent, false);
        Channel channel = channels.get(position);
        ((TextView) row.findViewById(R.id.sortOrder)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.channelName)).setText(channel.getName());
        ImageLoader.load((ImageView) row.findViewById(R.id.channelLogo),
                new ImageRequestSimple(imageKeyFactory.createKey(channel.getExternalId())),
                R.drawable.placeholder_channel_logo, R.drawable.placeholder_channel_logo);
        return row;
    }
}
