package unnamed;

/**
 * The presenter of a channel list screen (AbstractChannelListActivity): the drawer menu item of
 * the toolbar reports to it.
 */
public interface ChannelListScreenPresenter extends ScreenPresenter<MvpView, MvpBaseState> {

    /**
     * The drawer menu item was chosen: the filter drawer on the right opens or closes.
     */
    void onActionSelected();
}
