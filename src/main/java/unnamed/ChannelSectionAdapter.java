/*
 * Adds sticky alphabetical headers and a section index of '#' plus the letters to
 * ChannelListAdapter. Each header is keyed by the uppercased first character of a channel name,
 * and any non-letter becomes '#'. Headers form contiguous groups only when items are sorted by
 * name, for example through refreshSorted(true). filterLetters decides which index entries are
 * marked enabled.
 */
package unnamed;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

public class ChannelSectionAdapter extends ChannelListAdapter implements SectionIndexer, StickyGridHeadersSimpleAdapter {


    public static final String ALPHABET_SECTIONS = "#abcdefghijklmnopqrstuvwxyz";
    /**
     * Matched with contains against the lowercase section characters, so only lowercase letters
     * and '#' in it enable entries.
     */
    private final String filterLetters;

    public ChannelSectionAdapter(Context activity, List<ChannelWrapper> channelWrappers, String filterLetters) {
        super(activity, channelWrappers);
        this.filterLetters = filterLetters;

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the character code: 'A' gives 65 and any non-letter gives 35 for '#',
        // so rows with the same first character share a header.
        return firstLetterAt(position);
    }

    @Override
    public View getHeaderView(int index, View convertView, ViewGroup parent) {
        SectionRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_list_section, parent, false);
            holder = new SectionRowHolder();
            holder.title = ((TextView) convertView.findViewById(R.id.sectionTitle));
            convertView.setTag(holder);
        } else {
            holder = (SectionRowHolder) convertView.getTag();
        }
        holder.title.setText("" + firstLetterAt(index));
        return convertView;
    }

    private char firstLetterAt(int index) {
        // Every name must be non-empty. Character.isLetter also accepts accented and non-Latin
        // letters, which get headers of their own.
        char letter = getWrapper(index).getChannel().getName().toUpperCase().subSequence(0, 1).charAt(0);
        if (Character.isLetter(letter)) {
            return letter;
        } else {
            return '#';
        }
    }

    @Override
    public Object[] getSections() {
        SectionIndexItem[] sections = new SectionIndexItem[ALPHABET_SECTIONS.length()];
        for (int i = 0; i < ALPHABET_SECTIONS.length(); i++) {
            // Example: filterLetters "abc" enables a, b and c and leaves '#' and all other letters
            // disabled.
            sections[i] = new SectionIndexItem("" + ALPHABET_SECTIONS.charAt(i), filterLetters.contains("" + ALPHABET_SECTIONS.charAt(i)));
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            // Compares the lowercase first character with the section character; section 0 is '#',
            // which matches only names that start with '#' itself.
            if (getWrapper(i).getChannel().getName().toLowerCase().charAt(0) == ALPHABET_SECTIONS.charAt(sectionIndex)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Always 0, the '#' section, whatever the position.
        return 0;
    }

    static class SectionRowHolder {
        TextView title;

        private SectionRowHolder() {}
    }
}
