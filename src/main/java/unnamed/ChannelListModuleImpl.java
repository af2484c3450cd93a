package unnamed;

/**
 * Hosts the screen presenters of a channel list screen: each one handed to it gets it as its host.
 */
public class ChannelListModuleImpl implements ChannelListModule {

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        if (presenter instanceof ScreenPresenter) {
            ((ScreenPresenter) presenter).setHost(this);
        }
    }
}
