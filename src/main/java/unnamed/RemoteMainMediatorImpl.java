package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.alrimex.ch.tv.android.model.Channel;

/**
 * Links the remote control section (the remote fragment's presenter, ChannelTabContract) with the
 * main screen: its toolbar and busy checks go to the MainRouter given in
 * setRouter, and are dropped while there is none.
 */
public class RemoteMainMediatorImpl implements RemoteMainMediator, ChannelView {

    private MainRouter router;

    @Override
    public void registerPresenter(MvpStatefulPresenter presenter, Class clazz) {
        if (clazz == ChannelTabContract.class) {
            ((ChannelTabContract) presenter).setHost(this);
        }
    }

    @Override
    public void setRouter(Router router) {
        this.router = router instanceof MainRouter ? (MainRouter) router : null;
    }

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        registerPresenter(presenter, screen);
    }

    @Override
    public void addLoadable(Loadable loadable) {
        if (router != null) {
            router.addLoadable(loadable);
        }
    }

    @Override
    public void removeLoadable(Loadable loadable) {
        if (router != null) {
            router.removeLoadable(loadable);
        }
    }

    @Override
    public void setToolbar(Toolbar toolbar) {
        if (router != null) {
            router.injectToolbar(toolbar);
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
     * The main screen shows no channel header or progress for the remote: the channel, its colour,
     * title mode, icon, progress and visibility are not shown.
     */
    @Override
    public void setIcon(Drawable icon) {
    }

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
    public void setProgress(int progress) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
