package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;
import java.util.Map;

/**
 * The tablet TV guide screen as its presenter sees it: the channel and broadcast grid, its loading
 * state, the toasts and the replay-activation menu item.
 */
public interface TabletGuideProgramView extends MvpView {

    /** Reloads the channels with the filter drawer's bundle. */
    void loadChannels(Bundle filterBundle);

    /** Loads the guide again (channels, then the broadcasts of the scrolled day). */
    void reloadGuideData();

    void showFavoriteStateToast(boolean added);

    void showError(Exception e);

    /** The user already has as many favourite lists as allowed. */
    void showFavoritesLimitReached();

    void clearFocus();

    void setMenuItemVisible(boolean visible);

    void setReplayActivation(String channelId, long time);

    void setEpgLoading(boolean isLoading);

    List<Long> getVisibleChannelIds();

    long getPrependLoadedTime();

    long getAppendLoadedTime();

    void setRecordings(Map<Long, Recording> recordings);
}
