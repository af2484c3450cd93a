package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

/**
 * What the tablet TV guide asks of the main screen: the toolbar, mini player and window
 * background, the filter drawer's state, the connectivity listeners, a new favourite list made
 * from a channel, and the channel logo-or-name switch.
 */
public interface TvGuideTabletMediator extends TvGuideMediator, ToolbarInjectable, MiniPlayerInjectable {

    void setFragmentVisible(boolean visible, String fragmentTag);

    void addListener(NetworkConnectionHandler.ConnectionListener listener);

    void removeListener(NetworkConnectionHandler.ConnectionListener listener);

    boolean isFilterApplied();

    Bundle getFilterBundle();

    boolean isFilterDrawerViewAttachedToWindow();

    void createNewFavorite(Favorite favorite, Channel channel);

    void setWindowBackground(Drawable drawable);

    void doReplaceChannelLogoWithName();
}
