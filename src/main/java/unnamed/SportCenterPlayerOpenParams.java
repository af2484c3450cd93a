package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

/**
 * The data of "sport_center_open_player_screen": the event the player plays.
 */
public final class SportCenterPlayerOpenParams {
    private final VoSportCenterEvent streamingAsset;

    public SportCenterPlayerOpenParams(VoSportCenterEvent streamingAsset) {
        this.streamingAsset = streamingAsset;
    }

    public VoSportCenterEvent getStreamingAsset() {
        return streamingAsset;
    }
}
