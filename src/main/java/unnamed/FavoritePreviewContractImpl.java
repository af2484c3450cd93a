package unnamed;

/**
 * The presenter of the favourite preview screen: attached to the screen as its view, and hosted by
 * the screen's router.
 */
public class FavoritePreviewContractImpl extends MvpBaseStatefulPresenter<FavoritePreviewView, MvpBaseState>
        implements FavoritePreviewContract {

    private ScreenRouter host;

    @Override
    public void setHost(ScreenRouter router) {
        this.host = router;
    }
}
