package unnamed;

import android.support.annotation.NonNull;

/**
 * The modules of a channel list screen (AbstractChannelListActivity: the channel list router, the
 * mini player) and the presenters they serve register here under the type they are known by.
 */
public interface ChannelListRegistry {

    void registerModule(@NonNull Object module, @NonNull Class<?> type);
}
