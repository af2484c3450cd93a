/*
 * Abstract host of a channel screen. It binds a toolbar view and a channels loader when
 * navigateScreen reports them, attaching itself to each, and shows a channel by passing it to the
 * toolbar. showChannel needs the toolbar bound first, because the field starts null.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Channel;

public abstract class ChannelPresenter implements ChannelView {
    // Presenter
    private ToolbarView toolbarView;
    private ChannelsLoader channelsLoader;

    // NAVIGATION *********************************************************************************

    @Override
    public void navigateScreen(MvpStatefulPresenter screenPresenter, Class<? extends MvpStatefulPresenter> screen) {
        // Casting null succeeds in Java, so a null presenter reaches the bind method, which
        // replaces it with an empty default.
        if (screen == ToolbarView.class) {
            bindToolbarView((ToolbarView) screenPresenter);
        } else if (screen == ChannelsLoader.class) {
            bindChannelsLoader((ChannelsLoader) screenPresenter);
        }
    }

    // UTILITY ************************************************************************************

    private void bindToolbarView(ToolbarView screenPresenter) {
        if (screenPresenter == null) screenPresenter = new EmptyToolbarView();
        toolbarView = screenPresenter;
        toolbarView.attachView(this);
    }

    private void bindChannelsLoader(ChannelsLoader callbacks2) {
        if (callbacks2 == null) callbacks2 = new EmptyChannelListView();
        channelsLoader = callbacks2;
        channelsLoader.setHost(this);
    }

    // LISTENER ***********************************************************************************

    @Override
    public void showChannel(Channel channel) {
        toolbarView.setChannel(channel);
    }
}
