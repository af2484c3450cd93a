package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

/**
 * The tablet TV guide's presenter, under the name the guide fragment and the main screen's router
 * attach it by: it follows the stored recordings (loadRecording reloads the visible range's), the filter drawer,
 * the channel dialog and its favourite and replay actions, and talks to the main screen through
 * its mediator.
 */
public interface RecordingContentObserverListener extends ScreenPresenter<TabletGuideProgramView, MvpBaseState>,
        ToolbarInjectable, MiniPlayerInjectable, ChannelToFavoriteOperationState,
        CreateNewFavoriteFromChannelPresenter, ActivationOperationStateCommunicator,
        FetchRecordingResultReceiver.Listener {

    void detach();

    /** A list was chosen in the add-to-favourite dialog; null for a new list, size the lists' count. */
    void onFavoriteSelected(Favorite favorite, int size);

    void onFilterApplied(VoFilterDrawerBundle filter);

    void setFragmentVisible(boolean visible);

    void registerConnectivityCallback();

    boolean isFilterApplied();

    Bundle getFilterBundle();

    boolean isFilterDrawerViewAttachedToWindow();

    void openBcd(Broadcast broadcast);

    void openChannelDialog(Channel channel);

    void setWindowBackground(Drawable drawable);

    void replaceChannelLogoWithName();

    void doReplaceChannelLogoWithName(boolean replace);
}
