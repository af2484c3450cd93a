package unnamed;

import android.os.Bundle;

/**
 * Loads broadcasts for a time range and reports to the BroadcastListContract given through
 * onResult.
 */
public interface ChannelPageLoader
        extends ResultCallback<BroadcastListContract>
{

    void requestPageData(long startTime, long stopTime, Bundle bundle);

    boolean isLoading();
}
