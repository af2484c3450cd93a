package unnamed;

import android.support.annotation.NonNull;

/**
 * Stands in for the mini player presenter while none is registered with the bridge.
 */
public class EmptyMiniPlayerPresenter extends MvpLegacyBasePresenter<MiniPlayerContract.MiniPlayer>
        implements MiniPlayerContract.Presenter {

    @Override
    public void setRouter(@NonNull Mediator mediator) {
    }

    @Override
    public void openStream() {
    }

    @Override
    public void restorePlayback() {
    }

    @Override
    public boolean stopPlayback() {
        return false;
    }

    @Override
    public boolean stopIfPlaying() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
