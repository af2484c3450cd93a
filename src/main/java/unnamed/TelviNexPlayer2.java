/*
 * Wraps a native media player so callers can create it, open a URL, control playback and read
 * positions, tracks and DRM data. createPlayer must run first: it obtains the VOCommonPlayer from
 * the TelviNexPlayer engine and shares it with the PlayerInfo status helper, which most getters
 * read. start() sets up DRM, then opens the stored URL asynchronously, and playback begins from
 * the open-finished callback. The native listener turns player events into UiEvent values for the
 * PlayerListener, which is also asked to stop playback on open or download failures. Most methods
 * return ERR_IMPLEMENT or 0 while no player exists.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPVerificationInfo;
import com.telvinex.OSMPSubTitle.VOSubtitleRender;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class TelviNexPlayer2 {
    /**
     * Library and entry-point names handed to setDRMLibrary in setupDrm, used only when a
     * verification string is set.
     */
    private static final String DRM_LIBRARY_NAME = "voDRM_Verimatrix_AES128_S43";
    private static final String DRM_API_NAME = "voGetVerimatrixDRMAPI";
    private static final String TAG = TelviNexPlayer2.class.getSimpleName();

    /**
     * Performs the open, start, pause, stop, seek and track calls; it receives the player created
     * by its own createPlayer.
     */
    private TelviNexPlayer engine;
    /**
     * Null until createPlayer succeeds and again after destroyPlayer2; its presence is what most
     * guards below check.
     */
    private VOCommonPlayer player;
    /**
     * Reads status, position, duration and live state from the same player that createPlayer gives
     * it.
     */
    private PlayerInfo statusHelper;
    /**
     * Registered on the engine in createPlayer; it calls listener without a null check, so
     * setListener must be called before the player can send events.
     */
    private final VOCommonPlayerListener eventListener = new VOCommonPlayerListener() {
        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID event_id, int Param1, int Param2, Object Param3) {

            TagLogger.debug(TAG, "Event: " + event_id + " - " + event_id.getValue());
            // Events with no case here are only logged and still answered with ERR_NONE at the
            // end.
            switch (event_id) {
                case VO_OSMP_CB_PLAY_COMPLETE:
                case VO_OSMP_CB_VIDEO_START_BUFFER:
                case VO_OSMP_CB_VIDEO_STOP_BUFFER:
                    // UiEvent.fromValue maps the native id by matching numeric value; an id
                    // missing from UiEvent reaches the listener as APP_UI_EVENT_ID_UNDEFINED.
                    listener.onEvent(UiEvent.fromValue(event_id.getValue()), Param1, Param2, Param3);
                    break;
                case VO_OSMP_CB_VIDEO_RENDER_START:
                case VO_OSMP_CB_AUDIO_START_BUFFER:
                case VO_OSMP_CB_AUDIO_STOP_BUFFER:
                case VO_OSMP_CB_VIDEO_SIZE_CHANGED:
                case VO_OSMP_CB_VIDEO_ASPECT_RATIO:
                case VO_OSMP_SRC_CB_SEEK_COMPLETE:
                case VO_OSMP_SRC_CB_PD_DOWNLOAD_POSITION:
                case VO_OSMP_SRC_CB_PD_BUFFERING_PERCENT:
                case VO_OSMP_SRC_CB_PROGRAM_CHANGED:
                case VO_OSMP_SRC_CB_PROGRAM_RESET:
                    listener.onEvent(UiEvent.fromValue(event_id.getValue()), Param1, Param2, Param3);
                    break;

                case VO_OSMP_SRC_CB_OPEN_FINISHED:
                    // Because of short-circuit evaluation, engine.start() runs only when Param1
                    // reports a successful open; only when both succeed is the event forwarded.
                    if ((Param1 == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue()) && (engine.start() == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)) {
                        listener.onEvent(UiEvent.fromValue(event_id.getValue()), Param1, Param2, Param3);
                        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
                    }
                    // Either a failed open or a failed start ends here, so the listener stops
                    // playback instead of receiving the open-finished event.
                    listener.stopPlayback();
                    break;
                case VO_OSMP_CB_CODEC_NOT_SUPPORT:
                    // Uses the application context kept by the constructor, so the toast does not
                    // depend on an activity.
                    Toast.makeText(context, "Audio not supported", Toast.LENGTH_LONG).show();
                    break;
                case VO_OSMP_SRC_CB_PREFERRED_AUDIO_LANGUAGE:
                    TagLogger.debug(TAG, String.format("[APP][EVENT]Received the preferred audio language, language is %s", Param3));
                    break;
                case VO_OSMP_SRC_CB_PREFERRED_SUBTITLE_LANGUAGE:
                    TagLogger.debug(TAG, String.format("[APP][EVENT]Received the preferred subtitle language, language is %s", Param3));
                    break;
                case VO_OSMP_AD_CB_PLAYBACKINFO:
                case VO_OSMP_AD_CB_AD_START:
                case VO_OSMP_AD_CB_AD_END:
                case VO_OSMP_AD_CB_VIDEO_PROGRESS:
                case VO_OSMP_AD_CB_SKIPPABLE:
                    listener.onEvent(UiEvent.fromValue(event_id.getValue()), Param1, Param2, Param3);
                    break;
                case VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL:
                    TagLogger.debug(TAG, "[APP][EVENT]Received HTTP/1.1 409 isPlaying: " + isPlaying() + " isResumed:" + isPaused());
                    // A download failure stops playback only while the status helper reports
                    // playing or paused; in other states it is just logged.
                    if (isPlaying() || isPaused()) {
                        listener.stopPlayback();
                    }
                    break;
                case VO_OSMP_CB_SEEK_COMPLETE:
                    TagLogger.debug(TAG, "onVOEvent: VO_OSMP_CB_SEEK_COMPLETE#");
                    break;
            }
            return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID event_id, int arg1, int arg2, Object obj) {
            return null;
        }
    };

    private Context context;
    private PlayerListener listener;

    /**
     * App-side ids whose values must equal the player's event values, since fromValue matches on
     * value alone.
     */
    enum UiEvent {
        APP_UI_EVENT_ID_UNDEFINED(-1),
        APP_UI_EVENT_OPEN_FINISHED(0X02000010),
        APP_UI_EVENT_PLAY_COMPLETE(0X000000001),
        APP_UI_EVENT_VIDEO_RENDER_START(0X0000000016),
        APP_UI_EVENT_VIDEO_ASPECT_RATIO(0X000000000E),
        APP_UI_EVENT_VIDEO_SIZE_CHANGED(0X00000000F),
        APP_UI_EVENT_AUDIO_START_BUFFER(0X0000000005),
        APP_UI_EVENT_VIDEO_START_BUFFER(0X0000000003),
        APP_UI_EVENT_AUDIO_STOP_BUFFER(0X0000000006),
        APP_UI_EVENT_VIDEO_STOP_BUFFER(0X0000000004),
        APP_UI_EVENT_SEEK_COMPLETE(0X02000070),
        APP_UI_EVENT_PD_DOWNLOAD_POSITION(0X02000075),
        APP_UI_EVENT_PD_BUFFERING_PERCENT(0X02000076),
        APP_UI_EVENT_PROGRAM_CHANGED(0X02000071),
        APP_UI_EVENT_PROGRAM_RESET(0X2000072),
        APP_UI_EVENT_STREAMING_DOWNLOADER_OPEN_COMPLETE(0X10000001),
        APP_UI_EVENT_STREAMING_DOWNLOADER_MANIFEST_OK(0X10000002),
        APP_UI_EVENT_AD_START(0X3000005),
        APP_UI_EVENT_AD_END(0x3000006),
        APP_UI_EVENT_VIDEO_PROGRESS(0X3000007),
        APP_UI_EVENT_AD_PLAYBACKINFO(0X300000A),
        APP_UI_EVENT_AD_SKIPPABLE(0X83000010);


        UiEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        private int value;

        /**
         * Linear scan over all constants; the first constant with an equal value wins. An unknown
         * id is logged in hex and yields the UNDEFINED constant rather than null.
         */
        public static UiEvent fromValue(int id) {
            for (int index = 0; index < UiEvent.values().length; index++) {
                if (UiEvent.values()[index].getValue() == id) {
                    return UiEvent.values()[index];
                }
            }
            TagLogger.error(TAG, "APP_UI_EVENT_ID isn't match. id = " + Integer.toHexString(id));
            return APP_UI_EVENT_ID_UNDEFINED;
        }
    }

    TelviNexPlayer2(Context context) {
        // Only the application context is kept here, for toasts and assets. TelviNexPlayer
        // receives the context exactly as it was passed in.
        this.context = context.getApplicationContext();
        engine = new TelviNexPlayer(context);
        // Created eagerly, so isPlaying, isPaused and isLive can read it even before createPlayer,
        // though it has no player until then.
        statusHelper = new PlayerInfo();
    }

    void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false and leaves player null if the engine cannot create one. On success the player
     * is configured before it is shared, then the event listener and the license from the assets
     * are applied.
     */
    boolean createPlayer() {
        TagLogger.debug(TAG, "Create new instance of VOCommonPlayer");
        VOOSMPType.VO_OSMP_PLAYER_ENGINE engineType = VOOSMPType.VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER;
        TagLogger.debug(TAG, "CreatePlayer Normally: " + System.currentTimeMillis());
        player = engine.createPlayer(engineType);
        TagLogger.debug(TAG, "Player created : " + System.currentTimeMillis());
        boolean result = false;
        if (player != null) {
            configurePlayer();
            engine.setPlayer(player);
            statusHelper.setPlayer(player);
            engine.setEventListener(eventListener);
            player.setLicenseContent(loadLicense());
            result = true;
        }
        return result;
    }

    void destroyPlayer2() {
        TagLogger.debug(TAG, "CPlayer destroyPlayer().");
        if (player != null && engine != null) {
            // After this the player field is null, so later calls report ERR_IMPLEMENT or 0 until
            // createPlayer runs again.
            engine.destroy();
            player = null;
        }
    }

    VOOSMPType.VO_OSMP_RETURN_CODE setPlayView(View view) {
        TagLogger.debug(TAG, "CPlayer setPlayView " + view);
        if (player != null && engine != null) {
            return engine.setView(view);
        }
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
    }

    private String url;

    /**
     * Only stores the URL; nothing is opened until start() is called, and the return value is
     * always ERR_NONE.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE setUrl(String url) {
        this.url = url;
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Without a player it returns ERR_IMPLEMENT; otherwise it returns the result of engine.open.
     * DRM setup must precede the open so the verification data is in place when the source loads.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE start() {
        TagLogger.debug(TAG, "Player start().");
        VOOSMPType.VO_OSMP_RETURN_CODE result = VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
        if (player != null) {
            setupDrm();
            VOOSMPType.VO_OSMP_SRC_FORMAT sourceFormat = getSourceFormat();
            TagLogger.debug(TAG, "The open source format is " + sourceFormat);
            VOOSMPOpenParam openParam = createOpenParam();
            VOOSMPType.VO_OSMP_SRC_FLAG sourceFlag = getSourceFlag();
            TagLogger.debug(TAG, "The open source flag is " + sourceFlag);
            result = engine.open(this.url, sourceFlag, sourceFormat, openParam);
            TagLogger.info(TAG, "The open url is : " + this.url);
            // With an async open, playback starts from the open-finished callback; syncStart is
            // needed only when the open call itself completes.
            if (sourceFlag == VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_SYNC) {
                syncStart();
            }
        }
        return result;
    }

    public VOOSMPType.VO_OSMP_STATUS getStatus() {
        // Returns null only when there is no status helper.
        return statusHelper != null ? statusHelper.getPlayerStatus() : null;
    }

    public boolean isPlaying() {
        return statusHelper.getPlayerStatus() == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING;
    }

    public boolean isPaused() {
        return statusHelper.getPlayerStatus() == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED;
    }

    /**
     * Resumes when paused and pauses when playing; any other status, such as stopped, leaves the
     * result as ERR_IMPLEMENT and calls nothing.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE togglePause() {
        TagLogger.debug(TAG, "Player pause().");
        VOOSMPType.VO_OSMP_RETURN_CODE result = VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
        if (engine != null && player != null && statusHelper != null) {
            VOOSMPType.VO_OSMP_STATUS status = statusHelper.getPlayerStatus();
            TagLogger.debug(TAG, "The player playing status is " + status);
            if (status == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED) {
                result = engine.start();
            }
            if (status == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
                result = engine.pause();
            }
        }
        return result;
    }

    public void stop() {
        TagLogger.debug(TAG, "Player stop()");
        if (engine != null && player != null) {
            // Stop comes before close so the open source is released after playback has halted.
            engine.stop();
            engine.close();
        }
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE suspend2() {
        TagLogger.debug(TAG, "Player suspend()");
        VOOSMPType.VO_OSMP_RETURN_CODE result = VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
        if (engine != null && player != null) {
            result = engine.suspend();
        }
        return result;
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE resume(SurfaceView playerView) {
        TagLogger.debug(TAG, "Player resume, the view is " + playerView);
        VOOSMPType.VO_OSMP_RETURN_CODE result = VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
        if (engine != null && player != null) {
            result = engine.resume(playerView);
        }
        return result;
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE setSurfaceChangeFinished2() {
        TagLogger.debug(TAG, "Player setSurfaceChangeFinished()");
        return player != null && engine != null ? engine.finishSurfaceChange() : VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE setPlaybackRate(float playbackRate) {
        return this.engine != null ? engine.setVolume(playbackRate) : VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
    }

    /**
     * Takes seconds and sends milliseconds, e.g. 90 becomes 90000.
     */
    public void seekTo(long seconds) {
        if (this.engine != null) {
            TagLogger.info(TAG, "Player seek to " + seconds);
            this.engine.setPosition(TimeUnit.SECONDS.toMillis(seconds));
        }
    }

    public long getCurrentPosition() {
        // Returns 0 without a player, even if the status helper holds an older value.
        return player != null && statusHelper != null ? statusHelper.getPosition() : 0;
    }

    public long getDuration() {
        return player != null && statusHelper != null ? statusHelper.getDuration() : 0;
    }

    public int getVideoInfo(int index, int infoID) {
        return player != null && engine != null ? engine.getSelectedAssetIndex(index, infoID) : 0;
    }

    public long getUtcPosition() {
        // Dereferences player directly, so it must only be called between createPlayer and
        // destroyPlayer2.
        return player.getUTCPosition();
    }

    public boolean isLive() {
        return statusHelper.isLiveStreaming();
    }

    /**
     * For a live stream this returns the helper's maximum position; otherwise it returns the
     * duration. Without a player it is 0.
     */
    public long getPosition() {
        long result = 0;
        if (statusHelper != null && player != null) {
            if (statusHelper.isLiveStreaming()) {
                result = statusHelper.getMaxPosition();
            } else {
                result = statusHelper.getDuration();
            }
        }
        return result;
    }

    /**
     * Appends one entry per video track. A track with properties uses property 2 with its last
     * four characters removed, e.g. "1500000" becomes "150" and is passed to formatBitrate; "0" is
     * kept as is. Strings of four characters or fewer, including fallback names such as "V0", add
     * nothing.
     */
    void fillVideoDescriptions(List<String> contentDescriptions) {
        if ((contentDescriptions != null) && (player != null) && (engine != null)) {
            int videoCount = engine.getTrackCount(1);
            if (videoCount != 0) {
                for (int track = 0, counter = 0; track < videoCount; track++) {
                    VOCommonPlayerAssetSelection.VOOSMPAssetProperty property =
                            engine.getTrackProperty(1, track);
                    String str = null;
                    if (property.getPropertyCount() == 0) {
                        str = "V" + Integer.toString(counter++);
                    } else {
                        str = (String) property.getValue(2);
                    }

                    if (str.length() > 4) {
                        str = str.substring(0, str.length() - 4);
                        TagLogger.info(TAG, "getVideoDescription:str = " + str);
                        if (str.equals("0")) {
                            contentDescriptions.add("0");
                        } else {
                            // Integer.valueOf throws NumberFormatException if the trimmed text is
                            // not a decimal integer.
                            contentDescriptions.add(BitrateFormatter.formatBitrate(Integer.valueOf(str)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Always returns a new list, empty when there is no player or no audio track. Unnamed tracks
     * get A0, A1 and so on, numbered only among unnamed tracks; others use property 1.
     */
    List<String> getAudioLanguages() {
        List<String> audioLanguages;
        if (player == null) {
            audioLanguages = new ArrayList<String>();
            return audioLanguages;
        }
        int audioNum = player.getAudioCount();
        if (audioNum == 0) {
            audioLanguages = new ArrayList<String>();
            return audioLanguages;
        }
        audioLanguages = new ArrayList<String>();
        for (int i = 0, j = 0; i < audioNum; i++) {
            VOCommonPlayerAssetSelection.VOOSMPAssetProperty property = player.getAudioProperty(i);
            String temp = "";
            if (property.getPropertyCount() == 0) {
                temp = "A" + j++;
            } else {
                temp = (String) property.getValue(1);
            }
            audioLanguages.add(temp);
        }
        return audioLanguages;
    }

    int getAudioIndex2() {
        // Returns -1 as the no-player value instead of an index.
        return player == null ? -1 : player.getCurrentSelection().getAudioIndex();
    }

    void setVerificationString(@NonNull String vcas) {
        this.verificationString = vcas;
    }

    private String verificationString;

    /**
     * The selection takes effect only after commitSelection. Player must exist, since it is not
     * null-checked.
     */
    void selectAudio(int selectedPos) {
        TagLogger.error(TAG, "changeAudioLanguage# selectedPos = " + selectedPos);
        player.selectAudio(selectedPos);
        player.commitSelection();
    }


    @Nullable
    String getDrmUniqueIdentifier() {
        if (player != null) {
            String id = player.getDRMUniqueIdentifier();
            TagLogger.debug(TAG, "V D I S # " + id);
            return id;
        }
        // Throws instead of returning null when there is no player.
        throw new IllegalStateException("DRM unique identifier can't be provided from the null player object!");
    }

    private VOOSMPType.VO_OSMP_SRC_FORMAT getSourceFormat() {
        return VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT;
    }

    private VOOSMPType.VO_OSMP_SRC_FLAG getSourceFlag() {
        return VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC;
    }

    /**
     * Both decoder flags are OR-ed into one bitmask, so video and audio are both set to software
     * decoding.
     */
    private VOOSMPOpenParam createOpenParam() {
        VOOSMPOpenParam openParam = new VOOSMPOpenParam();
        int nFlag = (VOOSMPType.VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue()
                | //use SW video decoder
                VOOSMPType.VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue());//use SW audio decoder
        openParam.setDecoderType(nFlag);

        return openParam;
    }

    /**
     * Runs from start() just before the open. A null or empty verification string skips all DRM
     * setup, and the source opens without it.
     */
    private void setupDrm() {
        if (verificationString != null && !verificationString.isEmpty()) {
            //For VCAS
            player.setDRMLibrary(DRM_LIBRARY_NAME, DRM_API_NAME);
            // The DRM file path comes from the application context stored in the constructor.
            player.setDRMFilePath(PathsKt.getUserPath(context));

            TagLogger.error(TAG, "Setting verification string for DRM");
            VOOSMPVerificationInfo voosmpVerificationInfo = new VOOSMPVerificationInfo();
            voosmpVerificationInfo.setVerificationString(verificationString);
            player.setDRMVerificationInfo(voosmpVerificationInfo);
        } else {
            TagLogger.debug(TAG, "No VCAS info provided, can't set DRM.");
        }
    }

    private void syncStart() {
        // Assumes the open succeeded; the result is only logged.
        VOOSMPType.VO_OSMP_RETURN_CODE result = engine.start();
        TagLogger.debug(TAG, "Player sync start" + result.getValue());
    }

    /**
     * Reads from the license asset into a fixed 32 KiB array with one read call and returns the
     * whole array. If the asset cannot be opened, the error is logged and the zero-filled array is
     * returned.
     */
    private byte[] loadLicense() {
        InputStream inputStream = null;
        byte[] buffer = new byte[32 * 1024];

        try {
            inputStream = context.getAssets().open("player/voVidDec.dat");
            inputStream.read(buffer);
        } catch (IOException e) {
            TagLogger.error(TAG, "Exception: " + e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                //Ignore
            }
        }

        return buffer;
    }

    /**
     * Called from createPlayer before the player is handed to the engine, so these settings are in
     * place before any open.
     */
    private void configurePlayer() {
        player.setInitialBitrate(4300800);
        player.setInitialBufferingTime(0);
        player.enableLiveStreamingDVRPosition(false);
        player.setVideoAspectRatio(VOOSMPType.VO_OSMP_ASPECT_RATIO.VO_OSMP_RATIO_169);
        player.setPreference(VOOSMPType.VO_OSMP_PREFERENCE.VO_OSMP_PREF_CONNECTION_IPV4_PRIOR);
    }

    // Drops the subtitle render's context reference via reflection.
    private void clearSubtitleContext(VOSubtitleRender subRender) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass raises NoSuchFieldException.
        Field mContext = subRender.getClass().getDeclaredField("mContext");
        mContext.setAccessible(true);
        mContext.set(subRender, null);
    }

    /**
     * Implemented by the owner set through setListener. onEvent receives the mapped UiEvent with
     * the raw parameters; stopPlayback is called on a failed open or start, and on a download
     * failure while playing or paused.
     */
    interface PlayerListener {
        VOOSMPType.VO_OSMP_RETURN_CODE onEvent(UiEvent id, int param1, int param2, Object object);

        boolean stopPlayback();
    }

}
