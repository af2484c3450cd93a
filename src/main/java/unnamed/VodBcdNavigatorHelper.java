package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodStreamingData;

/**
 * Builds the intent of the VOD player ("vod_open_player_screen") for the VOD details navigators.
 * The player activity hosts VodStreamingVideoViewFragment, VodStreamingTopBarFragment and
 * VodStreamingBottomBarFragment, which all read the asset under "streaming_asset".
 */
public final class VodBcdNavigatorHelper {
    /** The VOD player activity, the twin of SportCenterStreamingActivity (named here until it is built). */
    static final String PLAYER_ACTIVITY = "com.alrimex.ch.tv.android.feature.vod.streaming.ui.activity.VodStreamingActivity";

    @NonNull
    public Intent createBcdDialogIntent(@NonNull Activity activity, @NonNull VoVodStreamingData data) {
        return new Intent().setClassName(activity, PLAYER_ACTIVITY).putExtra("streaming_asset", data);
    }
}
