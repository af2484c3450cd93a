/*
 * Declares one request taking a channel id and a numeric favId, and binds the Interactor type
 * parameter to ChannelToFavoriteOperationState.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AddChannelToFavoriteInteractor extends Interactor<ChannelToFavoriteOperationState> {
    void addChannelToFavorite(@NotNull String channelId, long favId);
}
