package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * Presenter of a channel tab: shows the chosen channel and forwards the toolbar state (progress,
 * icon, visibility, loading indicators) to the channel screen that hosts it.
 */
public interface ChannelTabContract extends MvpLegacyPresenter<ChannelView2>, ScreenPresenter<ChannelView2, MvpBaseState> {
    void onChannelSelected(Channel channel);

    void setProgress(int position);

    int resolveColor(Context context);

    void setIcon(Drawable drawable);

    void setVisible(boolean isVisible);

    void setHost(ScreenRouter router);

    void onFavoriteAdded(Loadable loadable);

    void onFavoriteRemoved(Loadable loadable);

    void showToolbar(Toolbar toolbar);
}
