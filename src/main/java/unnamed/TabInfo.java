/*
 * Holds a tab's title, a fragment class name and optional arguments, and builds that tab's
 * fragment on demand.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

public class TabInfo {

    private final Bundle arguments;
    private final CharSequence title;
    private final String className;

    public TabInfo(CharSequence title, String className) {
        this(title, className, null);
    }

    public TabInfo(CharSequence title, String className, Bundle arguments) {
        this.title = title;
        this.className = className;
        this.arguments = arguments;
    }

    /**
     * A new fragment is created on each call, with the stored bundle (possibly null) passed as its
     * arguments.
     */
    public Fragment createFragment(Context context) {
        return Fragment.instantiate(context, className, arguments);
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getClassName() {
        return className;
    }
}
