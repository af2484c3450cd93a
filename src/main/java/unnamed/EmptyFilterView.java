/*
 * A BroadcastListContract presenter that holds no broadcasts and no filter state. Load, error,
 * refresh, channel, recording and filter callbacks are ignored, and queries answer false, 0 or an
 * empty list. showBroadcast sends its data on to onItemClick, which does nothing.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

public class EmptyFilterView
        extends MvpLegacyBasePresenter<BroadcastGridView> implements BroadcastListContract {
    /**
     * The cast runs before the click handler, so data that is not a Broadcast throws
     * ClassCastException, while null passes through without error.
     */
    public void showBroadcast(Object data) {
        this.onItemClick((Broadcast) data);
    }

    @Override
    public void attachView(@NonNull ScreenRouter viewRouter) {
        // do nothing
    }

    @Override
    public void showMorePopup(@NotNull View view, @NotNull Broadcast broadcast, int floatX) {

    }

    @Override
    public void setChannelsActivation(@NotNull List<Integer> positions, boolean broadcastPulse, long baseMillis) {

    }

    /**
     * This stays false, like isFilterActive and hasBroadcastInList, whatever was set or passed
     * earlier.
     */
    @Override
    public boolean isFilterAttached() {
        return false;
    }

    @Override
    public void onDataLoaded(List<List<Broadcast>> data) {

    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onProgress(int adapterIndex) {

    }

    @Override
    public void onTimeElapsed(long millis) {

    }

    @Override
    public void setPosition(int count) {

    }

    @Override
    public int getPosition() {
        // This is 0 whatever setPosition was given, because that count is discarded.
        return 0;
    }

    @Override
    public void onBroadcastUpdated(Broadcast broadcast) {

    }

    @Override
    public void onChannelsRemoved(@NotNull List<Integer> positions) {

    }

    @Override
    public void onChannelActivated(String filterId, long atMillis, boolean toggleState) {

    }

    /**
     * The flag is not stored, so isFilterActive still returns false after setFilterActive(true).
     */
    @Override
    public void setFilterActive(boolean lock) {

    }

    @Override
    public boolean isFilterActive() {
        return false;
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onChannelsFiltered(String[] filters, String[] contentType, long duration) {

    }

    @Override
    public void onChannelRemoved(int childCount) {

    }

    @Override
    public boolean hasBroadcastInList(Broadcast broadcast) {
        return false;
    }

    @Override
    public void onRecordingPlanChanged(Broadcast broadcast, long key) {

    }

    @Override
    public void onFilterChanged(@NonNull VoFilterDrawerBundle filterBundle) {

    }

    @Override
    public void onItemClick(Broadcast data) {

    }

    @Override
    public void attachContract() {
    }

    @Override
    public List<List<Broadcast>> getBroadcasts() {
        // Collections.emptyList is immutable, so a caller that adds to the result gets
        // UnsupportedOperationException. Lists passed to saveBroadcasts are dropped, so this
        // result is always empty.
        return java.util.Collections.emptyList();
    }

    @Override
    public void saveBroadcasts(List<List<Broadcast>> broadcasts) {
    }
}
