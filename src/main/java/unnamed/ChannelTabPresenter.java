/*
 * Forwards channel selection to the attached ChannelView2. Progress, colour, icon, visibility,
 * favourite and toolbar calls go to a ChannelView host. Only onChannelSelected checks for an
 * attached view. The host calls need setHost first and are never dropped.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Channel;

public class ChannelTabPresenter extends MvpLegacyBasePresenter<ChannelView2>
        implements ChannelTabContract {

    private ChannelView host;


    @Override
    public void onChannelSelected(final Channel channel) {
        if (isViewAttached()) {
            getView().showChannel(channel);
        }
    }


    @Override
    public void setProgress(final int position) {
        host.setProgress(position);
    }


    @Override
    public int resolveColor(Context context) {
        // The colour comes from the host, so this needs setHost to have run.
        return host.resolveColor(context);
    }


    @Override
    public void setIcon(@Nullable final Drawable drawable) {
        host.setIcon(drawable);
    }


    @Override
    public void setVisible(final boolean isVisible) {
        this.host.setVisible(isVisible);
    }


    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        this.host = (ChannelView) router;
    }


    @Override
    public void onFavoriteAdded(@NotNull final Loadable loadable) {
        // Adding or removing a favourite maps to adding or removing the loadable on the host.
        this.host.addLoadable(loadable);
    }


    @Override
    public void onFavoriteRemoved(@NotNull final Loadable loadable) {
        this.host.removeLoadable(loadable);
    }


    @Override
    public void showToolbar(@NotNull final Toolbar toolbar) {
        this.host.setToolbar(toolbar);
    }

}
