package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.alrimex.ch.tv.android.model.Channel;

import org.jetbrains.annotations.Nullable;

/**
 * The hub of the remote-control screen: the remote fragment's presenter (ChannelTabContract) and
 * the activity's toolbar presenter (ToolbarContract) register here, and what the remote presenter
 * asks of its host (toolbar, progress, icon, busy checks) goes to the toolbar presenter.
 */
public class RemoteActivityMediatorImpl implements RemoteActivityMediator, ChannelView, ToolbarHost {

    private ToolbarContract toolbarPresenter;
    private ChannelTabContract remotePresenter;

    @Override
    public void registerPresenter(MvpStatefulPresenter presenter, Class clazz) {
        if (clazz == ToolbarContract.class) {
            toolbarPresenter = (ToolbarContract) presenter;
            toolbarPresenter.setHost(this);
        } else if (clazz == ChannelTabContract.class) {
            remotePresenter = (ChannelTabContract) presenter;
            remotePresenter.setHost(this);
        }
    }

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        registerPresenter(presenter, screen);
    }

    @Override
    public void addLoadable(@NonNull Loadable loadable) {
        if (toolbarPresenter != null) {
            toolbarPresenter.onFavoriteAdded(loadable);
        }
    }

    @Override
    public void removeLoadable(@NonNull Loadable loadable) {
        if (toolbarPresenter != null) {
            toolbarPresenter.onFavoriteRemoved(loadable);
        }
    }

    @Override
    public void setToolbar(@NonNull Toolbar toolbar) {
        if (toolbarPresenter != null) {
            toolbarPresenter.showToolbar(toolbar);
        }
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        if (toolbarPresenter != null) {
            toolbarPresenter.setIcon(icon);
        }
    }

    @Override
    public void setProgress(int progress) {
        if (toolbarPresenter != null) {
            toolbarPresenter.setProgress(progress);
        }
    }

    /**
     * The toolbar colour of the theme (colorPrimary).
     */
    @Override
    public int resolveColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * The remote screen has no channel header: the channel, its colour and title mode are not
     * shown, and the toolbar is always visible.
     */
    @Override
    public void showChannel(Channel channel) {
    }

    @Override
    public void setColor(int color) {
    }

    @Override
    public void setChannelTitleInsteadOfIcon(boolean useText) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
