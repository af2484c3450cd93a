package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;

/**
 * One day page of the single-channel guide: the day's broadcasts in a list.
 */
public interface SingleChannelGuidePageView extends ContentView<List<Broadcast>> {

    /**
     * Scrolls the list to the given offset in pixels from its top.
     */
    void onPageSelected(int offset);

    /**
     * Scrolls the list by the given offset in pixels.
     */
    void scrollListByOffset(int offset);

    boolean isPageVisibleToUser();

    /**
     * Redraws the row at the given position, e.g. when its broadcast stops being live.
     */
    void reloadLiveCellUi(int position);
}
