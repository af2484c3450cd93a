/*
 * Thin facade over a library player. createPlayer builds and initializes one and registers it with
 * a fresh analytics export; setPlayer installs the player that the other methods use. Most methods
 * forward one call and return the library's status code. destroy removes the player from the
 * export, destroys it and clears the field. The track queries turn the TRACK_TYPE_* and
 * SELECTION_* constants into the matching video or audio calls.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection.VOOSMPAssetIndex;
import com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection.VOOSMPAssetProperty;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_PLAYER_ENGINE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_SRC_FLAG;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_SRC_FORMAT;

import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;

public class TelviNexPlayer {

    /**
     * Track types accepted by getSelectedAssetIndex, getTrackCount and getTrackProperty. Any other
     * value yields -1, 0 or null respectively.
     */
    public static final int TRACK_TYPE_VIDEO = 1;

    public static final int TRACK_TYPE_AUDIO = 2;

    public static final int SELECTION_PLAYING = 1;

    public static final int SELECTION_CURRENT = 2;

    private static final String TAG = TelviNexPlayer.class.getSimpleName();

    private Context context;

    private AnalyticsExport playerBinder;

    private VOCommonPlayer player;

    public TelviNexPlayer(Context context) {
        // Keeps only the application context, so this object does not hold on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public void setPlayer(VOCommonPlayer player) {
        this.player = player;
    }

    /**
     * The new player is returned but not stored in this.player, so pass it to setPlayer before
     * using the forwarding methods. An init failure is only logged, and the player is returned
     * either way.
     */
    public VOCommonPlayer createPlayer(VO_OSMP_PLAYER_ENGINE engine) {
        VOOSMPInitParam initParam = new VOOSMPInitParam();
        initParam.setContext(context);
        initParam.setLibraryPath(PathsKt.getUserNativeLibPath(context));
        VOCommonPlayer newPlayer = new TelviNexPlayerFactory().createPlayer();
        // Replaced on each call, so destroy removes the player from the export created by the
        // latest createPlayer.
        playerBinder = new TelviNexAnalyticsExportFactory().createAnalyticsExport();
        playerBinder.setPlayer(newPlayer);
        if (newPlayer.init(engine, initParam) == VO_OSMP_ERR_NONE) {
            TagLogger.verbose(TAG, "MediaPlayer is initialized.");
        } else {
            TagLogger.error(TAG, "MediaPlayer initialization failed!");
        }
        return newPlayer;
    }

    public VO_OSMP_RETURN_CODE open(String addr, VO_OSMP_SRC_FLAG audFlag, VO_OSMP_SRC_FORMAT vidFlag, VOOSMPOpenParam openParam) {
        // Only open checks for a missing player, returning VO_OSMP_ERR_IMPLEMENT. The other
        // forwarding methods throw NullPointerException if no player was set or destroy already
        // ran.
        return player == null ? VO_OSMP_ERR_IMPLEMENT : player.open(addr, audFlag, vidFlag, openParam);
    }

    VO_OSMP_RETURN_CODE setEventListener(VOCommonPlayerListener listener) {
        return player.setOnEventListener(listener);
    }

    public long setPosition(long position) {
        return player.setPosition(position);
    }

    public VO_OSMP_RETURN_CODE setView(View view) {
        return player.setView(view);
    }

    public VO_OSMP_RETURN_CODE start() {
        return player.start();
    }

    public VO_OSMP_RETURN_CODE pause() {
        return player.pause();
    }

    public VO_OSMP_RETURN_CODE stop() {
        return player.stop();
    }

    public VO_OSMP_RETURN_CODE close() {
        return player.close();
    }

    /**
     * Removes the player from the analytics export before destroying it, then clears the field so
     * open reports VO_OSMP_ERR_IMPLEMENT afterwards. Requires createPlayer to have run on this
     * object, or playerBinder is null.
     */
    public VO_OSMP_RETURN_CODE destroy() {
        playerBinder.removePlayer(player);
        VO_OSMP_RETURN_CODE code = player.destroy();
        player = null;
        return code;
    }

    public VO_OSMP_RETURN_CODE setVolume(float volume) {
        return player.setVolume(volume);
    }

    public VO_OSMP_RETURN_CODE mute() {
        return player.mute();
    }

    public VO_OSMP_RETURN_CODE unmute() {
        return player.unmute();
    }

    public VO_OSMP_RETURN_CODE finishSurfaceChange() {
        return player.setSurfaceChangeFinished();
    }

    public VO_OSMP_RETURN_CODE suspend() {
        return player.suspend(false);
    }

    public VO_OSMP_RETURN_CODE resume(SurfaceView view) {
        return player.resume(view);
    }

    public VO_OSMP_RETURN_CODE updateSourceUrl(String url) {
        return player.updateSourceURL(url);
    }

    public VO_OSMP_RETURN_CODE setStereoVolume(float leftVolume, float rightVolume) {
        return player.setVolume(leftVolume, rightVolume);
    }

    /**
     * Returns -1 when selectionType is neither constant, when the library returns no index, or
     * when trackType is neither video nor audio. Example: SELECTION_CURRENT with TRACK_TYPE_AUDIO
     * returns getCurrentSelection().getAudioIndex().
     */
    public int getSelectedAssetIndex(int trackType, int selectionType) {
        VOOSMPAssetIndex index = null;
        if (selectionType == SELECTION_PLAYING) {
            index = this.player.getPlayingAsset();
        }
        if (selectionType == SELECTION_CURRENT) {
            index = this.player.getCurrentSelection();
        }
        if (index != null) {
            if (trackType == TRACK_TYPE_VIDEO) {
                return index.getVideoIndex();
            }
            if (trackType == TRACK_TYPE_AUDIO) {
                return index.getAudioIndex();
            }
        }
        return -1;
    }

    /**
     * Example: TRACK_TYPE_VIDEO returns getVideoCount(). TRACK_TYPE_AUDIO skips the video query
     * and returns getAudioCount(). Any other type returns 0.
     */
    public int getTrackCount(int trackType) {
        int size = 0;
        if (trackType == TRACK_TYPE_VIDEO) {
            size = this.player.getVideoCount();
        }
        return trackType == TRACK_TYPE_AUDIO ? this.player.getAudioCount() : size;
    }

    /**
     * Returns null for an unknown track type. trackIndex is passed through unchecked.
     */
    public VOOSMPAssetProperty getTrackProperty(int trackType, int trackIndex) {
        if (trackType == TRACK_TYPE_VIDEO) {
            return this.player.getVideoProperty(trackIndex);
        }
        if (trackType == TRACK_TYPE_AUDIO) {
            return this.player.getAudioProperty(trackIndex);
        }
        return null;
    }
}
