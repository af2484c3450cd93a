package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fills the single-channel guide's time line with one title a day (the phone guide's time-line
 * item) and marks the chosen day.
 */
public final class SingleChannelGuideTimeLineDecorator
        implements TimeLineDecorator<SingleChannelGuideTimeLineDataProviderImpl.SingleChannelTimeLineDataHolder> {

    private final LayoutInflater inflater;
    private ViewGroup root;

    public SingleChannelGuideTimeLineDecorator(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public ViewGroup decorate(SingleChannelGuideTimeLineDataProviderImpl.SingleChannelTimeLineDataHolder[] data,
                              ViewGroup root) {
        this.root = root;
        root.removeAllViews();
        for (SingleChannelGuideTimeLineDataProviderImpl.SingleChannelTimeLineDataHolder day : data) {
            TextView v = (TextView) inflater.inflate(R.layout.view_time_line_label, root, false);
            v.setText(day.getTitle());
            root.addView(v);
        }
        return root;
    }

    @Override
    public void selectItem(int position) {
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            root.getChildAt(i).setSelected(i == position);
        }
    }
}
