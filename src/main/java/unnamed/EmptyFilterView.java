package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

/**
 * Grid contract whose methods do nothing. Queries return false or 0, so the grid never reports
 * empty and has no channels.
 */
public class EmptyFilterView
        extends MvpLegacyBasePresenter<BroadcastGridView> implements BroadcastListContract {
    @Override
    public void showBroadcast(Object data) {
        // The cast selects the Broadcast overload at the end of the class instead of recursing.
        // Any other type throws ClassCastException.
        this.showBroadcast((Broadcast) data);
    }

    @Override
    public void attachView(@NonNull ScreenRouter viewRouter) {
        // do nothing
    }

    @Override
    public void onBroadcastTouched(@NotNull View view, @NotNull Broadcast broadcast, int floatX) {

    }

    @Override
    public void setHighlightedPositions(@NotNull List<Integer> positions, boolean broadcastPulse, long baseMillis) {

    }

    @Override
    public boolean isGridEmpty() {
        return false;
    }

    @Override
    public void setGridData(List<List<Broadcast>> data) {

    }

    @Override
    public void showLoadError(Exception error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void selectDay(int adapterIndex) {

    }

    @Override
    public void setStartTime(long millis) {

    }

    @Override
    public void setChannelCount(int count) {

    }

    @Override
    public int getChannelCount() {
        return 0;
    }

    @Override
    public void scrollToBroadcast(Broadcast broadcast) {

    }

    @Override
    public void setHighlightedPositions(@NotNull List<Integer> positions) {

    }

    @Override
    public void setSearchResult(String filterId, long atMillis, boolean toggleState) {

    }

    @Override
    public void setLocked(boolean lock) {

    }

    @Override
    public boolean isDateSelected() {
        return false;
    }

    @Override
    public void clearGrid() {

    }

    @Override
    public void setFilterBundle(String[] filters, String[] contentType, long duration) {

    }

    @Override
    public void setDayOffset(int childCount) {

    }

    @Override
    public boolean isBroadcastVisible(Broadcast broadcast) {
        return false;
    }

    @Override
    public void setBroadcastPosition(Broadcast broadcast, long key) {

    }

    @Override
    public void setFilterDrawerBundle(@NonNull VoFilterDrawerBundle filterBundle) {

    }

    /**
     * Target of the Object overload; it does nothing.
     */
    public void showBroadcast(Broadcast data) {

    }
}
