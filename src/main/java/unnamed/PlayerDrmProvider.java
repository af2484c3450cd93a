package unnamed;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

/**
 * The DRM side of starting a stream: hands the DRM licence server (from the user configuration,
 * "zeus.drm.endpoint.url") to the player, and gives the player's DRM device id, which the stream
 * request sends as deviceNetworkId.
 */
public class PlayerDrmProvider {

    private final PlayerManager playerManager;

    public PlayerDrmProvider(@NotNull PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    /**
     * Whether the player got the DRM information; without a player or a licence server it did not,
     * and the VOD and sport-center players load no stream.
     */
    public boolean addDrmInfoToPlayer() {
        String drmUrl = Preferences.getString("zeus.drm.endpoint.url");
        if (!playerManager.isPlayerNull() && !TextUtils.isEmpty(drmUrl)) {
            playerManager.setLanguage(drmUrl);
            return true;
        }
        return false;
    }

    /**
     * The player's DRM device id; empty while there is no player or it has none.
     */
    @NotNull
    public String getDrmUniqueIdentifier() {
        String id = playerManager.isPlayerNull() ? null : playerManager.getStreamUri();
        return id != null ? id : "";
    }
}
