package unnamed;

/**
 * The {@link BroadcastInteractor} the more popup's recording presenters share, filled under the
 * names the popup uses: the replay handler hears of changed broadcasts, the streaming handler of
 * selected ones. The router the handlers report through is kept with them.
 */
public class PresenterList extends BroadcastInteractor {
    private ActionRouter<?> router;

    public void addReplayHandler(BroadcastChangedListener handler) {
        setChangedListener(handler);
    }

    public void addStreamingHandler(BroadcastSelectedListener handler) {
        setSelectedListener(handler);
    }

    public void addRouter(ActionRouter<?> router) {
        this.router = router;
    }
}
