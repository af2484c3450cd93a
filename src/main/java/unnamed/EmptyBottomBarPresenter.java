/*
 * Supplies a bottom-bar presenter that meets the contract but does nothing: every callback body is
 * empty and isWithinLimit always answers false. Its only work is in bind, which casts its argument
 * to StreamBroadcastWrapper and hands it to bindStreamWrapper, which ignores it as well.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;

import org.jetbrains.annotations.NotNull;

public class EmptyBottomBarPresenter extends MvpLegacyBasePresenter<StreamingBottomBarContract.View>
        implements StreamingBottomBarContract.Presenter {

    public void bindStreamWrapper(@NonNull StreamBroadcastWrapper streamBroadcastWrapper) {

    }

    @Override
    public boolean isWithinLimit(int i, int i1) {
        // Always false, unlike the 30-second window in StreamingBottomBarPresenter, so here a
        // position never counts as within the limit.
        return false;
    }

    @Override
    public void handleButtonClick(int i) {

    }

    @Override
    public void onSeekPreview(int i) {

    }

    @Override
    public void onSeekCompleted(int i) {

    }

    @Override
    public void updateProgressBounds(int i, int i1) {

    }

    @Override
    public void onTime(int i, long l, long l1) {

    }

    @Override
    public void onBottomBarVisibilityChanged(boolean b) {

    }

    @Override
    public void onViewStarted() {

    }

    @Override
    public void onViewResumed() {

    }

    @Override
    public void onViewStopped() {

    }

    @Override
    public void setData(@NotNull StreamBroadcastWrapper streamBroadcastWrapper) {

    }

    @Override
    public void onPlaybackStarted() {

    }

    @Override
    public void onPlaybackStopped() {

    }

    @Override
    public void setMediator(Mediator mediator) {

    }

    @Override
    public void setHost(ScreenRouter router) {

    }

    @Override
    public void bind(@NonNull Object stream) {
        // The cast throws ClassCastException for any non-null argument that is not a
        // StreamBroadcastWrapper, even though the result is then discarded.
        bindStreamWrapper((StreamBroadcastWrapper) stream);
    }
}
