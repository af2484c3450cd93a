/*
 * Shows a list of Channel objects as compact rows with name, position number and logo. Row views
 * are reused through a holder kept in each view's tag. The list is held as given and never changed
 * here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    private List<Channel> channels;
    private static final String LOG_TAG = TagLogger.makeTag(ChannelAdapter.class);
    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();

    public ChannelAdapter(List<Channel> channels) {
        this.channels = channels;

    }

    @Override
    public long getItemId(int i) {

        // Ids come from the channel itself, so a row keeps its id if the list is reordered.
        return channels.get(i).getId();
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Channel channel = channels.get(i);
        ChannelCompactHolder holder;

        if (convertView == null) {
            // A new row is inflated only when there is no recycled view, and it uses the
            // application context rather than the parent's.
            convertView = LayoutInflater.from(NetstreamApplication.getAppContext()).inflate(R.layout.adapter_list_channel_compact, parent, false);
            holder = new ChannelCompactHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.channelCompactTitle);
            holder.numberView = (TextView) convertView.findViewById(R.id.channelCompactNumber);
            holder.logoView = (ImageView) convertView.findViewById(R.id.channelCompactLogo);

            convertView.setTag(holder);

        } else {
            // A recycled row already carries its holder, so the view lookups are not repeated.
            holder = (ChannelCompactHolder) convertView.getTag();

        }
        holder.nameView.setText(channel.getName());
        holder.loadLogo(channel);

        // Numbers are one-based list positions rather than channel numbers: index 0 shows 1.
        holder.numberView.setText(Integer.toString(i + 1));

        return convertView;
    }


    @Override
    public int getCount() {
        return channels.size();
    }


    static class ChannelCompactHolder {
        TextView nameView;
        TextView numberView;
        ImageView logoView;

        private ChannelCompactHolder() {}

        private void loadLogo(Channel channel) {
            String imageKey = imageKeyFactory.create(channel.getExternalId());
            // valueOf throws IllegalArgumentException when the configured theme name matches no
            // ThemeOption constant.
            ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getLogoThemeName());
            ImageRequest2 request = new ImageRequest2(imageKey, theme);
            // The default channel placeholder is passed for both drawable arguments.
            ImageLoader.load(logoView, request, R.drawable.channel_placeholder_default,R.drawable.channel_placeholder_default);
        }

    }
}
