package unnamed;

/**
 * Presenter that loads a channel list into its view.
 */
public interface ChannelListLoaderContract<V extends ChannelListCallback> extends MvpLegacyPresenter<V> {
    void reload();
}
