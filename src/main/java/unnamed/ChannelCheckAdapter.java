/*
 * Lists channel wrappers as rows with a checkbox, name and logo, and offers an a-to-z fast-scroll
 * index over them. The rows come from the items copy kept by ChannelWrapperAdapter, so each
 * checkbox shows that copy's checked state. getPositionForSection scans items in order for the
 * first name that starts with the section letter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

public class ChannelCheckAdapter extends ChannelWrapperAdapter implements SectionIndexer {

    private static final String LOG_TAG = TagLogger.makeTag(ChannelCheckAdapter.class);
    /**
     * Sections are the 26 lowercase letters, one per index, with no entry for names that start
     * with a digit or symbol.
     */
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz";
    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();

    @Override
    public Object getItem(int i) {
        return getWrapper(i);
    }

    public ChannelCheckAdapter(Context activity, List<ChannelWrapper> channelWrappers) {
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
        // Ids are positions, so they change when items are sorted or rebuilt.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        final ChannelWrapper channelWrapper = getWrapper(index);
        CheckableRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_list_channel_checkable, parent, false);
            holder = new CheckableRowHolder();
            holder.checkBox = ((CheckBox) convertView.findViewById(R.id.channelCheckbox));
            holder.titleView = ((TextView) convertView.findViewById(R.id.channelTitle));
            holder.logoView = ((ImageView) convertView.findViewById(R.id.channelLogo));
            convertView.setTag(holder);
        } else {
            holder = (CheckableRowHolder) convertView.getTag();
        }
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // channel's tick.
        holder.checkBox.setChecked(channelWrapper.isChecked());
        holder.titleView.setText(channelWrapper.getChannel().getName());
        holder.loadLogo(channelWrapper);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[ALPHABET.length()];
        for (int i = 0; i < ALPHABET.length(); i++) {
            sections[i] = "" + ALPHABET.charAt(i);
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            // Compares lowercase first characters, so every name must be non-empty or charAt(0)
            // throws. Example: sectionIndex 2 ('c') returns the first row whose name starts with C
            // or c.
            if (getWrapper(i).getChannel().getName().toLowerCase().charAt(0) == ALPHABET.charAt(sectionIndex)) {
                return i;
            }
        }
        // When no name starts with the letter, the index jumps to the top row.
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Always 0, whatever the position.
        return 0;
    }

    public static class CheckableRowHolder {
        CheckBox checkBox;
        TextView titleView;
        ImageView logoView;

        private void loadLogo(ChannelWrapper channel) {
            String imageKey = imageKeyFactory.create(channel.getChannel().getExternalId());
            // Uses the selection logo theme, whereas ChannelAdapter uses the regular logo theme.
            ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getSelectionLogoThemeName());
            ImageRequest2 request = new ImageRequest2(imageKey, theme);
            ImageLoader.load(logoView, request, R.drawable.channel_placeholder_default, R.drawable.channel_placeholder_default);
        }

    }
}
