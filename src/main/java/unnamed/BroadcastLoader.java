/*
 * Loads one broadcast in the background by its asset id, which is looked up as the broadcast's
 * external id in the local store. When the stored copy is not full, details are fetched from the
 * EPG service, saved over the same row and read back. The DAO arrives by injection in the
 * constructor, or through the test hook, and must be set before loading. A null detail response
 * yields the loader's fallback result instead of the stored partial copy.
 */
package unnamed;

import javax.inject.Inject;
import org.jetbrains.annotations.Nullable;

import android.support.annotation.VisibleForTesting;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.sql.SQLException;

public class BroadcastLoader
        extends BaseAsyncLoader {

    /**
     * Test hook that replaces the injected DAO; with null, loadBroadcast fails on its first
     * lookup.
     */
    @VisibleForTesting
    protected void injectBroadcastDao(@Nullable BroadcastDao broadcastDao) {
        this.broadcastDao = broadcastDao;
    }

    protected Broadcast loadBroadcast()
            throws SQLException, ApiException {
        // Negative ids are rejected before any query; zero is looked up like any other id.
        if (assetId < 0L) {
            throw new IllegalArgumentException(
                    "Recording is not possible for a negative asset id");
        }
        Broadcast broadcast = broadcastDao.findByExternalId(assetId);

        // A missing row is an error here, not a cue to fetch the broadcast from the service.
        if (broadcast == null) {
            throw new IllegalArgumentException("Not possible that there are no bcd");
        }

        if (!broadcast.isFull() ) {

            Broadcast fullBroadcast = null;
            long broadcastId = broadcast.getId();
            Channel channel = broadcast.getChannel();

            fullBroadcast =
                    EpgEndpointImpl.getInstance(
                            getContext())
                            .getBroadcastDetails(
                                    broadcast.getExternalId());

            // The fallback result replaces the partial stored broadcast, so the caller does not
            // get the stored copy in this case.
            if (fullBroadcast == null) {
                // fallback
                broadcast = (Broadcast) getFallbackResult();


            } else {
                // Carries the local id and channel onto the fetched copy, so saving updates the
                // same row and keeps its channel link. The row is then read back by its external
                // id, so the caller gets the stored form.
                fullBroadcast.setId(broadcastId);
                fullBroadcast.setChannel(channel);
                BroadcastMapper.saveBroadcast(fullBroadcast);
                broadcast = broadcastDao.findByExternalId(
                        fullBroadcast.getExternalId());
            }
        }

        return broadcast;
    }

    public BroadcastLoader(Context context, long assetId) {
        super(context);

        this.assetId = assetId;
        // Injection runs after assetId is stored and fills broadcastDao from the application's
        // user component.
        NetstreamApplication.getInstance().getUserComponent()
                .inject(this);
    }

    private long assetId;
    @Inject
    BroadcastDao broadcastDao;

    @Override
    protected void onReset() {
        super.onReset();
        // A reset also clears the application-wide user component, not just this loader's own
        // state.
        NetstreamApplication.getInstance().clearUserComponent();
    }

    @Override
    protected Object doLoadInBackground()
            throws SQLException, ApiException, Exception {
        return loadBroadcast();
    }
}
