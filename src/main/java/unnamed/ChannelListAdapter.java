/*
 * Shows channel wrappers as tiles with name, logo and four divider views. The tile and its
 * dividers are coloured green when the wrapper is checked and light grey otherwise. The data comes
 * from the copied items list kept by ChannelWrapperAdapter, and ids are positions.
 * ChannelSectionAdapter extends this class to add alphabetical headers.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

public class ChannelListAdapter extends ChannelWrapperAdapter {

    private static final String LOG_TAG = TagLogger.makeTag(ChannelListAdapter.class);
    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();
    /**
     * Both colours are resolved once, when the class loads, from the application context, so that
     * context must already be available at first use.
     */
    private static final int selectedColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.secondary_green);
    private static final int normalColor = ResourceUtil.getColor(NetstreamApplication.getAppContext(), R.color.grey_light);

    @Override
    public Object getItem(int i) {
        return getWrapper(i);
    }

    public ChannelListAdapter(Context activity, List<ChannelWrapper> channelWrappers) {
        super(activity, channelWrappers);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ChannelWrapper getWrapper(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift when items are sorted or rebuilt.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        final ChannelWrapper channelWrapper = getWrapper(index);
        ChannelRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_list_channel, parent, false);
            holder = new ChannelRowHolder();
            holder.titleView = ((TextView) convertView.findViewById(R.id.channelTitle));
            holder.logoView = ((ImageView) convertView.findViewById(R.id.channelLogo));
            holder.dividerLeft = convertView.findViewById(R.id.dividerLeft);
            holder.dividerTop = convertView.findViewById(R.id.dividerTop);
            holder.dividerBottom = convertView.findViewById(R.id.dividerBottom);
            holder.dividerRight = convertView.findViewById(R.id.dividerRight);
            convertView.setTag(holder);
        } else {
            holder = (ChannelRowHolder) convertView.getTag();
        }

        // Colours are set on every bind because a recycled tile still has the colours of the
        // channel it last showed.
        applyRowColors(convertView, holder, channelWrapper);
        holder.titleView.setText(channelWrapper.getChannel().getName());

        holder.loadLogo(channelWrapper);
        return convertView;
    }

    private void applyRowColors(View convertView, ChannelRowHolder holder, ChannelWrapper channelWrapper) {
        // The background and all four dividers always get the same colour, in both the checked and
        // the unchecked state.
        if (channelWrapper.isChecked()) {
            convertView.setBackgroundColor(selectedColor);
            holder.dividerLeft.setBackgroundColor(selectedColor);
            holder.dividerTop.setBackgroundColor(selectedColor);
            holder.dividerBottom.setBackgroundColor(selectedColor);
            holder.dividerRight.setBackgroundColor(selectedColor);
        } else {
            convertView.setBackgroundColor(normalColor);
            holder.dividerLeft.setBackgroundColor(normalColor);
            holder.dividerTop.setBackgroundColor(normalColor);
            holder.dividerBottom.setBackgroundColor(normalColor);
            holder.dividerRight.setBackgroundColor(normalColor);
        }
    }

    static class ChannelRowHolder {
        TextView titleView;
        ImageView logoView;
        View dividerLeft;
        View dividerRight;
        View dividerTop;
        View dividerBottom;

        private ChannelRowHolder() {}

        private void loadLogo(ChannelWrapper channel) {
            String imageKey = imageKeyFactory.create(channel.getChannel().getExternalId());
            // Uses the selection logo theme; valueOf throws IllegalArgumentException if the
            // configured name is not a ThemeOption constant.
            ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getSelectionLogoThemeName());
            ImageRequest2 request = new ImageRequest2(imageKey, theme);
            ImageLoader.load(logoView, request, R.drawable.channel_placeholder_default, R.drawable.channel_placeholder_default);
        }
    }
}
