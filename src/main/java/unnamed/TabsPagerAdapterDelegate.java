/*
 * Saves and restores a tabbed pager's fragment tags so its page references can be rebuilt after
 * state restoration. saveState writes one tag per tab under the key "tags", using an empty string
 * for a page whose fragment is gone or untagged. restoreState reads that array and points each
 * page slot at the fragment that the fragment manager finds for its tag. The companion only
 * exposes the same static key.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class TabsPagerAdapterDelegate extends BasePagerAdapterDelegate {

    public static final String getTagsKey() {
        return TabsPagerAdapterDelegate.tagsKey;
    }

    @Override
    public Bundle saveState(Bundle outState) {
        if (outState != null) {
            outState.putStringArray(TabsPagerAdapterDelegate.companion.getKey(), this.collectFragmentTags());
        }

        return outState;
    }

    @Override
    public void restoreState(Bundle inState) {
        String[] tags = inState.getStringArray(TabsPagerAdapterDelegate.companion.getKey());
        if (tags != null) {
            int i = 0;
            // Walks indexes 0 through lastIndex inclusive, so the page reference array needs at
            // least as many slots as there are saved tags.
            int lastIndex = tags.length - 1;
            if (i <= lastIndex) {
                do {
                    // A tag with no matching fragment still fills its slot, with a reference whose
                    // target is null.
                    this.getPagesRef()[i] = new WeakReference(this.getFragmentManager().findFragmentByTag(tags[i]));
                    if (i == lastIndex) {
                        break;
                    }

                    ++i;
                } while (true);
            }
        }

    }

    @Override
    public String[] getFragmentTags() {
        return this.collectFragmentTags();
    }

    private final String[] collectFragmentTags() {
        // Produces one tag per tab, so the length follows the tab count, not how many pages exist
        // yet; e.g. three tabs with only the first two pages created give {tag0, tag1, ""}.
        int count = ((Object[]) this.getTabs()).length;
        String[] tags = new String[count];
        int lastIndex = count - 1;
        if (0 <= lastIndex) {
            int i = 0;

            do {
                WeakReference reference = this.getPagesRef()[i];
                Fragment fragment;
                if (reference != null) {
                    fragment = (Fragment) reference.get();
                } else {
                    fragment = null;
                }

                String tag;
                if (fragment != null) {
                    tag = fragment.getTag();
                    if (tag == null) {
                        tag = "";
                    }
                } else {
                    tag = "";
                }

                tags[i] = tag;
                if (i == lastIndex) {
                    break;
                }

                ++i;
            } while (true);
        }

        return tags;
    }

    public TabsPagerAdapterDelegate(Context context, FragmentManager fragmentManager, TabInfo[] tabs) {
        super(context, fragmentManager, tabs);
    }

    private static String tagsKey = "tags";

    public static final TagKeyCompanion companion = new TagKeyCompanion();

    public static final class TagKeyCompanion {
        public static final String keyOf(TabsPagerAdapterDelegate.TagKeyCompanion instance) {
            return instance.getKey();
        }

        private final String getKey() {
            return TabsPagerAdapterDelegate.getTagsKey();
        }

        private TagKeyCompanion() {
        }
    }

}
