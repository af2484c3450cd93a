package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The selected listener of a BroadcastInteractor without one: a selected broadcast goes nowhere.
 */
public class NullLanguagePresenter implements BroadcastSelectedListener {
    @Override
    public void onBroadcastSelected(Broadcast broadcast) {
    }
}
