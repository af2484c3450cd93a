package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoEpg;

/**
 * Builds what the broadcast details screen is opened with ("broadcast" extra, read back as a
 * VoEpg): the broadcast's external id, its channel's external id and its title.
 */
public final class BroadcastActionFactory {

    public VoEpg create(Broadcast broadcast) {
        return new VoEpg(broadcast.getExternalId(), broadcast.getChannelExternalId(), broadcast.getTitle());
    }
}
