/*
 * Shows a text passed in through the fragment's argument bundle, falling back to a placeholder
 * string when that text is null or has zero length.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DescriptionFragment extends BaseFragment {

    public static final String DESCRIPTION_KEY = "description";

    public static final String TAG = DescriptionFragment.class.getName();

    /**
     * Keeps the text in the arguments bundle rather than in a field, because Android restores
     * fragment arguments when it re-creates the fragment.
     */
    public static DescriptionFragment newInstance(final String description) {
        final DescriptionFragment fragment = new DescriptionFragment();
        final Bundle args = new Bundle();
        args.putString(DESCRIPTION_KEY, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_description, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = getArguments();
        // A fragment created without arguments, that is, not through newInstance, fails here with
        // an exception instead of showing the placeholder.
        if (arguments == null) throw new IllegalArgumentException("Bundle can not be null!");
        String description = arguments.getString(DESCRIPTION_KEY);
        TextView descView = (TextView) view.findViewById(R.id.channel_description);
        descView.setText(TextUtils.isEmpty(description) ? getString(R.string.no_description_placeholder) : description);
    }
}
