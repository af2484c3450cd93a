package unnamed;

/**
 * Loads the channels playing now into its view.
 */
public interface NowPlayingPresenter<V extends NowPlayingView> extends MvpLegacyPresenter<V> {

    void reload();
}
