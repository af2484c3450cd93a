package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates an MVP fragment's layout in a theme of its own (a style resource laid over the host's
 * theme), so a section can differ from the screen around it.
 */
public final class MvpViewInflater {

    private MvpViewInflater() {
    }

    public static <V extends MvpView, P extends MvpStatefulPresenter> View inflate(MvpFragment<V, ?, P> fragment,
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutRes, int themeRes) {
        LayoutInflater themed = inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), themeRes));
        return themed.inflate(layoutRes, container, false);
    }
}
