package unnamed;

/**
 * Hosts the screen presenters of the favourite preview screen: each one handed to it gets it as
 * its host.
 */
public class FavoritePreviewModuleImpl implements FavoritePreviewModule {

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
        if (presenter instanceof ScreenPresenter) {
            ((ScreenPresenter) presenter).setHost(this);
        }
    }
}
