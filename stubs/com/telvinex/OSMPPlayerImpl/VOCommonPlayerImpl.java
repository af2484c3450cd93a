// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayerImpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsExportListener;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPSEIPicTiming;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_STATUS;
import com.telvinex.OSMPPlayer.VOOSMPVerificationInfo;
import com.telvinex.OSMPUtils.voLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * A player that decodes nothing: it keeps the state the app's calls give it and sends the events
 * a real one would, posted to the main looper (a test runs them by idling that looper).
 *
 * - init needs a context. open needs init, a url, licence content (setLicenseContent with at least
 *   one non-zero byte) and, when a DRM library was set, a non-empty verification string; else it
 *   refuses with VO_OSMP_ERR_IMPLEMENT, the stand-in's one failure code.
 * - open with the ASYNC flag sends VO_OSMP_SRC_CB_OPEN_FINISHED (param1 = VO_OSMP_ERR_NONE's value);
 *   the first start after an open sends VO_OSMP_CB_VIDEO_RENDER_START; setPosition sends
 *   VO_OSMP_SRC_CB_SEEK_COMPLETE (param1 = the new position). Events of an earlier open are dropped.
 * - The position moves only through setPosition. The opened url's query tells the rest:
 *   osmp_audio=de,en (audio track languages), osmp_video=1500,3000 (video bitrates in kbps),
 *   osmp_duration=SECONDS, osmp_live=1. Without them: one audio and one video track without
 *   properties, duration 0 (unknown), not live.
 * - With analytics export enabled, each state change (initial_buffering, playing, paused, seek)
 *   adds a {"cat":"p"} event to the export packet and tells the export listener at once.
 */
public class VOCommonPlayerImpl implements VOCommonPlayer {
    private static final String TAG = "VOCommonPlayerImpl";

    private Handler mainHandler;
    private Context context;
    private boolean initialised;
    private VOCommonPlayerListener listener;
    private byte[] licenceContent;
    private String drmLibrary;
    private String drmFilePath;
    private VOOSMPVerificationInfo verificationInfo;
    private int initialBitrate;
    private int initialBufferingTime;
    private boolean dvrPosition;
    private VOOSMPType.VO_OSMP_ASPECT_RATIO aspectRatio;
    private VOOSMPType.VO_OSMP_PREFERENCE preference;
    private View view;
    private boolean suspended;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean muted;

    private String url;
    private boolean opened;
    private int openCount;
    private boolean renderStarted;
    private VO_OSMP_STATUS status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
    private long position;
    private long duration;
    private boolean live;
    private long openedAtUtc;
    private final List<Track> audioTracks = new ArrayList<>();
    private final List<Track> videoTracks = new ArrayList<>();
    private int selectedAudio = -1;
    private int playingAudio = -1;

    private boolean analyticsEnabled;
    private VOOSMPAnalyticsExportListener analyticsListener;
    private final List<String> analyticsEvents = new ArrayList<>();

    public VOCommonPlayerImpl() {
    }

    @Override
    public VO_OSMP_RETURN_CODE init(VOOSMPType.VO_OSMP_PLAYER_ENGINE engine, VOOSMPInitParam initParam) {
        if (initParam == null || initParam.getContext() == null) {
            return refuse("init without a context");
        }
        context = initParam.getContext();
        initialised = true;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE destroy() {
        close();
        listener = null;
        analyticsListener = null;
        initialised = false;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener listener) {
        this.listener = listener;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setLicenseContent(byte[] content) {
        licenceContent = content;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setView(View view) {
        this.view = view;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setSurfaceChangeFinished() {
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setInitialBitrate(int bitrate) {
        initialBitrate = bitrate;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setInitialBufferingTime(int time) {
        initialBufferingTime = time;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE enableLiveStreamingDVRPosition(boolean enable) {
        dvrPosition = enable;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setVideoAspectRatio(VOOSMPType.VO_OSMP_ASPECT_RATIO ratio) {
        aspectRatio = ratio;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setPreference(VOOSMPType.VO_OSMP_PREFERENCE preference) {
        this.preference = preference;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setDRMLibrary(String libraryName, String apiName) {
        drmLibrary = libraryName;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setDRMFilePath(String path) {
        drmFilePath = path;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setDRMVerificationInfo(VOOSMPVerificationInfo info) {
        verificationInfo = info;
        return ok();
    }

    /** Derived from the device's ANDROID_ID, so it stays the same for one device. */
    @Override
    public String getDRMUniqueIdentifier() {
        if (!initialised) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] seed = ("osmp-drm:" + androidId).getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(seed).toString().toUpperCase(Locale.US);
    }

    @Override
    public VO_OSMP_RETURN_CODE open(String url, VOOSMPType.VO_OSMP_SRC_FLAG flag, VOOSMPType.VO_OSMP_SRC_FORMAT format,
            VOOSMPOpenParam openParam) {
        if (!initialised) {
            return refuse("open before init");
        }
        if (url == null || url.isEmpty()) {
            return refuse("open without a url");
        }
        if (!hasLicence()) {
            return refuse("open without player licence content");
        }
        if (drmLibrary != null && (verificationInfo == null || verificationInfo.getVerificationString() == null
                || verificationInfo.getVerificationString().isEmpty())) {
            return refuse("DRM library " + drmLibrary + " set without verification info");
        }
        this.url = url;
        opened = true;
        openCount++;
        renderStarted = false;
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
        position = 0;
        openedAtUtc = System.currentTimeMillis();
        readTracks(url);
        exportState("initial_buffering");
        if (flag == VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC) {
            post(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_OPEN_FINISHED, VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue());
        }
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE updateSourceURL(String url) {
        if (!opened || url == null || url.isEmpty()) {
            return refuse("updateSourceURL without an open source");
        }
        this.url = url;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE start() {
        if (!opened) {
            return refuse("start before open");
        }
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING;
        exportState("playing");
        if (!renderStarted) {
            renderStarted = true;
            post(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_VIDEO_RENDER_START, 0);
        }
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE pause() {
        if (status != VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
            return refuse("pause while not playing");
        }
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED;
        exportState("paused");
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE stop() {
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE close() {
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
        opened = false;
        openCount++;
        url = null;
        position = 0;
        duration = 0;
        live = false;
        audioTracks.clear();
        videoTracks.clear();
        selectedAudio = -1;
        playingAudio = -1;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE suspend(boolean keepAudio) {
        suspended = true;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE resume(View view) {
        this.view = view;
        suspended = false;
        return ok();
    }

    @Override
    public VO_OSMP_STATUS getPlayerStatus() {
        return status;
    }

    @Override
    public boolean canBePaused() {
        return opened;
    }

    @Override
    public boolean isLiveStreaming() {
        return live;
    }

    @Override
    public boolean canPlayIframeOnly() {
        return false;
    }

    @Override
    public long setPosition(long position) {
        if (!opened) {
            return -1;
        }
        long target = Math.max(0, position);
        if (!live && duration > 0) {
            target = Math.min(target, duration);
        }
        this.position = target;
        exportState("seek");
        if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
            exportState("playing");
        } else if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED) {
            exportState("paused");
        }
        post(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_SEEK_COMPLETE, (int) Math.min(target, Integer.MAX_VALUE));
        return target;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getMinPosition() {
        return 0;
    }

    @Override
    public long getMaxPosition() {
        return live ? position : duration;
    }

    @Override
    public long getDuration() {
        return live ? 0 : duration;
    }

    @Override
    public long getUTCPosition() {
        return opened ? openedAtUtc + position : 0;
    }

    @Override
    public VO_OSMP_RETURN_CODE setVolume(float volume) {
        return setVolume(volume, volume);
    }

    @Override
    public VO_OSMP_RETURN_CODE setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE mute() {
        muted = true;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE unmute() {
        muted = false;
        return ok();
    }

    @Override
    public VOOSMPSEIPicTiming getSEIInfo(long time, VOOSMPType.VO_OSMP_SEI_INFO_FLAG flag) {
        return null;
    }

    @Override
    public String getVersion(VOOSMPType.VO_OSMP_MODULE_TYPE module) {
        return "OSMP stand-in";
    }

    @Override
    public int[] getAudioDecodingBitrate() {
        return new int[0];
    }

    @Override
    public int[] getVideoDecodingBitrate() {
        return new int[0];
    }

    @Override
    public int getValidBufferDuration() {
        return 0;
    }

    @Override
    public VOOSMPType.VO_OSMP_DOWNLOAD_STATUS getDownloadStatus(VOOSMPType.VO_OSMP_SOURCE_STREAMTYPE streamType) {
        return null;
    }

    @Override
    public int getVideoCount() {
        return videoTracks.size();
    }

    @Override
    public int getAudioCount() {
        return audioTracks.size();
    }

    @Override
    public VOOSMPAssetProperty getVideoProperty(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    @Override
    public VOOSMPAssetProperty getAudioProperty(int index) {
        return index >= 0 && index < audioTracks.size() ? audioTracks.get(index) : null;
    }

    @Override
    public VO_OSMP_RETURN_CODE selectAudio(int index) {
        if (index < 0 || index >= audioTracks.size()) {
            return refuse("no audio track " + index);
        }
        selectedAudio = index;
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE commitSelection() {
        if (!opened) {
            return refuse("commitSelection before open");
        }
        playingAudio = selectedAudio;
        return ok();
    }

    /** Video index 0 and the playing audio track; -1 for both when nothing is open. */
    @Override
    public VOOSMPAssetIndex getPlayingAsset() {
        return new AssetIndex(opened ? 0 : -1, playingAudio);
    }

    @Override
    public VOOSMPAssetIndex getCurrentSelection() {
        return new AssetIndex(opened ? 0 : -1, selectedAudio);
    }

    @Override
    public VO_OSMP_RETURN_CODE enableAnalyticsExport(boolean enable) {
        analyticsEnabled = enable;
        if (!enable) {
            analyticsEvents.clear();
        }
        return ok();
    }

    @Override
    public VO_OSMP_RETURN_CODE setAnalyticsExportListener(VOOSMPAnalyticsExportListener listener) {
        analyticsListener = listener;
        return ok();
    }

    @Override
    public String getAnalyticsExportPacket() {
        if (analyticsEvents.isEmpty()) {
            return null;
        }
        String packet = "[" + String.join(",", analyticsEvents) + "]";
        analyticsEvents.clear();
        return packet;
    }

    private boolean hasLicence() {
        if (licenceContent != null) {
            for (byte b : licenceContent) {
                if (b != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void readTracks(String url) {
        audioTracks.clear();
        videoTracks.clear();
        String audio = queryParameter(url, "osmp_audio");
        String video = queryParameter(url, "osmp_video");
        String seconds = queryParameter(url, "osmp_duration");
        String liveFlag = queryParameter(url, "osmp_live");
        if (audio == null) {
            audioTracks.add(new Track());
        } else {
            String[] languages = audio.split(",");
            for (int i = 0; i < languages.length; i++) {
                audioTracks.add(new Track("Audio " + (i + 1), languages[i]));
            }
        }
        if (video == null) {
            videoTracks.add(new Track());
        } else {
            String[] bitrates = video.split(",");
            for (int i = 0; i < bitrates.length; i++) {
                videoTracks.add(new Track("Video " + (i + 1), "H264", bitrates[i] + "kbps"));
            }
        }
        duration = seconds == null ? 0 : Long.parseLong(seconds) * 1000L;
        live = "1".equals(liveFlag) || "true".equals(liveFlag);
        selectedAudio = 0;
        playingAudio = 0;
    }

    private static String queryParameter(String url, String name) {
        int query = url.indexOf('?');
        if (query < 0) {
            return null;
        }
        for (String part : url.substring(query + 1).split("[&#]")) {
            int equals = part.indexOf('=');
            if (equals > 0 && part.substring(0, equals).equals(name)) {
                return part.substring(equals + 1);
            }
        }
        return null;
    }

    private void exportState(String state) {
        if (!analyticsEnabled) {
            return;
        }
        analyticsEvents.add("{\"cat\":\"p\",\"t\":\"state\",\"vt\":\"str\",\"v\":\"" + state + "\"}");
        if (analyticsListener != null) {
            analyticsListener.onVOAnalyticsEvent();
        }
    }

    private void post(final VO_OSMP_CB_EVENT_ID event, final int param1) {
        final int openNumber = openCount;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VOCommonPlayerListener current = listener;
                if (current != null && openNumber == openCount) {
                    current.onVOEvent(event, param1, 0, null);
                }
            }
        });
    }

    private static VO_OSMP_RETURN_CODE ok() {
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    private static VO_OSMP_RETURN_CODE refuse(String reason) {
        voLog.w(TAG, "refused: %s", reason);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
    }

    private static final class Track implements VOOSMPAssetProperty {
        private final Object[] values;

        Track(Object... values) {
            this.values = values;
        }

        @Override
        public int getPropertyCount() {
            return values.length;
        }

        @Override
        public Object getValue(int index) {
            return values[index];
        }
    }

    private static final class AssetIndex implements VOOSMPAssetIndex {
        private final int videoIndex;
        private final int audioIndex;

        AssetIndex(int videoIndex, int audioIndex) {
            this.videoIndex = videoIndex;
            this.audioIndex = audioIndex;
        }

        @Override
        public int getVideoIndex() {
            return videoIndex;
        }

        @Override
        public int getAudioIndex() {
            return audioIndex;
        }
    }
}
