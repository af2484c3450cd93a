package unnamed;

/**
 * The presenter of a channel list screen. Its view is the screen itself, which controls the
 * filter drawer (DrawerControl); its host is the screen's router.
 */
public class ChannelListPresenterImpl extends MvpBaseStatefulPresenter<MvpView, MvpBaseState>
        implements ChannelListScreenPresenter {

    private ScreenRouter host;

    @Override
    public void setHost(ScreenRouter router) {
        this.host = router;
    }

    @Override
    public void onActionSelected() {
        MvpView view = getView();
        if (view instanceof DrawerControl) {
            ((DrawerControl) view).toggleRightDrawer();
        }
    }
}
