package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import com.alrimex.ch.tv.android.model.Channel;

/**
 * Presenter of the toolbar of a channel screen: the channel shown, its background and progress, and the
 * loading indicators of the actions started from it.
 */
public interface ToolbarView extends MvpLegacyPresenter<ChannelView2> {
    int getToolbarHeight(Context context);

    void setBackground(Drawable drawable);

    void setVisible(boolean visible);

    void setProgress(int progress);

    void setChannel(Channel channel);

    void attachView(ScreenRouter screenRouter);

    void addLoadable(Loadable loadable);

    void removeLoadable(Loadable loadable);

    void attachToolbar(Toolbar toolbar);
}
