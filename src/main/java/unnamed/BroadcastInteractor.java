/*
 * Stores a page view and change and selection listeners, and relays each broadcast change or
 * selection to the matching listener. Each setter replaces a null argument with an empty
 * implementation, so a set field is never null. Until its setter has run, though, a field is null:
 * setChangedListener must come before changeBroadcast, and setSelectedListener before
 * selectBroadcast.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

public class BroadcastInteractor implements BroadcastModelHolder {
    // Callback
    private BroadcastPageView pageView;
    /**
     * Null until setChangedListener runs; changeBroadcast calls it with no null check.
     */
    private BroadcastChangedListener changedListener;
    private BroadcastSelectedListener selectedListener;

    // LISTENER ***********************************************************************************

    @Override
    public void setPageView(BroadcastPageView callbacks2) {
        pageView = (callbacks2 == null) ? new EmptyBroadcastPageView() : callbacks2;
    }

    @Override
    public void setChangedListener(BroadcastChangedListener callbacks) {
        changedListener = (callbacks == null) ? new NullBroadcastChangedListener() : callbacks;
    }

    @Override
    public void setSelectedListener(BroadcastSelectedListener callbacks2) {
        // A null argument installs NullLanguagePresenter, so that type has to implement
        // BroadcastSelectedListener for this assignment to compile.
        selectedListener = (callbacks2 == null) ? new NullLanguagePresenter() : callbacks2;
    }

    @Override
    public void changeBroadcast(Broadcast broadcast) {
        changedListener.onBroadcastChanged(broadcast);
    }

    @Override
    public void selectBroadcast(Broadcast broadcast) {
        selectedListener.onBroadcastSelected(broadcast);
    }
}
