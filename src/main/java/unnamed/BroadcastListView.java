/*
 * Content view for broadcasts held as a list of lists. It adds calls for the channel count, the
 * day offset, day selection, the grid, the title and load errors.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;

public interface BroadcastListView extends ContentView<List<List<Broadcast>>> {

    void setChannelCount(int count);

    boolean isEmpty();

    void setDayOffset(int offset);

    void showGrid();

    String getTitle();

    void showLoadError(Exception exception);

    void clearGrid();

    void selectDay(int position);
}
