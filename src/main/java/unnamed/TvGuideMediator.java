package unnamed;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * The TV guide section's mediator as the main screen reaches it: the filter chosen in the filter
 * drawer for the guide, and the lock of both drawers.
 */
public interface TvGuideMediator extends Mediator, RouterMediatorBridge {

    void onFilterApplied(VoFilterDrawerBundle filter);

    void lockDrawers(boolean lock);

    void replaceChannelLogoWithName(boolean replace);
}
