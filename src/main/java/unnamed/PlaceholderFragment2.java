/*
 * Framework fragment that only inflates a fixed test layout and keeps the inflated root view.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder fragment containing a simple test view.
 */
public class PlaceholderFragment2 extends android.app.Fragment {


    public static final String TAG = PlaceholderFragment2.class.getSimpleName();
    private View rootView;

    /**
     * Sets no arguments bundle on the new fragment.
     */
    public static Fragment newInstance() {
        PlaceholderFragment2 fragment = new PlaceholderFragment2();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; rootView holds the same view the framework receives.
        rootView = inflater.inflate(R.layout.fragment_test_view_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
