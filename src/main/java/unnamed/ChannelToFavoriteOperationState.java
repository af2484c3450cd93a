package unnamed;

/**
 * Told how adding a channel to a favourite list ended: succeeded with whether a row was added
 * (false when the channel already was in the list), or failed with the error.
 */
public interface ChannelToFavoriteOperationState {

    void channelToFavoriteSucceeded(boolean result);

    void channelToFavoriteFailed(Exception e);
}
