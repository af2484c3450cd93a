package unnamed;

import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * Connects the replay activation presenter with the main screen: the filter drawer's results come
 * in, toolbar, drawer and action mode requests and the activation changes go out.
 */
public interface ReplayActivationMediator extends Mediator, RouterMediatorBridge {

    void injectToolbar(Toolbar toolbar);

    void setMiniPlayerVisibility(int visibility);

    void onVisibilityChanged(boolean hidden, String fragmentTag);

    void openFilterDrawer();

    void onFilterApplied(VoFilterDrawerBundle filter);

    boolean isFilterDrawerAttached();

    void lockDrawers(boolean locked);

    Bundle getFilterBundle();

    ActionMode startActionMode(ActionMode.Callback callback);

    void sendReplayActivationModifiedEvent(String[] idsToActivate, String[] idsToDeactivate, long activatedTime);
}
