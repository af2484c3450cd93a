/*
 * Sets up the channel list loader with an IptvChannelHandler and forwards a chosen channel to a
 * ChannelView host. setHost must run before selectChannel, since the host is used without a null
 * check.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;

public class ChannelListPresenter extends ChannelListLoaderPresenter<ChannelListListener>
        implements ChannelsLoader<ChannelListListener> {

    private static final String tag = TagLogger.makeTag(ChannelListPresenter.class);
    private ChannelView channelHost;

    public ChannelListPresenter(Context context, FragmentManager fragmentManager, LoaderManager loaderManager) {
        super(context, fragmentManager, loaderManager);
    }

    @Override
    public void selectChannel(final Channel channel) {
        channelHost.showChannel(channel);
    }


    @Override
    protected ChannelListLoader.ChannelHandler createLoaderArgs() {
        // A new handler is made each time the loader is created.
        return new ChannelListLoader.IptvChannelHandler();
    }


    @Override
    public void setHost(@NonNull final ScreenRouter router) {
        // Throws ClassCastException unless the router is a ChannelView.
        this.channelHost = (ChannelView) router;
    }

}
