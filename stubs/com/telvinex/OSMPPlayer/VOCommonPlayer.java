// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

import android.view.View;

import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

/** The player. VOCommonPlayerImpl is the implementation. Positions and durations are in milliseconds. */
public interface VOCommonPlayer extends VOCommonPlayerAssetSelection {
    VO_OSMP_RETURN_CODE init(VOOSMPType.VO_OSMP_PLAYER_ENGINE engine, VOOSMPInitParam initParam);

    VO_OSMP_RETURN_CODE destroy();

    VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener listener);

    /** The player licence file's content; open refuses to play without one. */
    VO_OSMP_RETURN_CODE setLicenseContent(byte[] content);

    VO_OSMP_RETURN_CODE setView(View view);

    VO_OSMP_RETURN_CODE setSurfaceChangeFinished();

    VO_OSMP_RETURN_CODE setInitialBitrate(int bitrate);

    VO_OSMP_RETURN_CODE setInitialBufferingTime(int time);

    VO_OSMP_RETURN_CODE enableLiveStreamingDVRPosition(boolean enable);

    VO_OSMP_RETURN_CODE setVideoAspectRatio(VOOSMPType.VO_OSMP_ASPECT_RATIO ratio);

    VO_OSMP_RETURN_CODE setPreference(VOOSMPType.VO_OSMP_PREFERENCE preference);

    VO_OSMP_RETURN_CODE setDRMLibrary(String libraryName, String apiName);

    VO_OSMP_RETURN_CODE setDRMFilePath(String path);

    VO_OSMP_RETURN_CODE setDRMVerificationInfo(VOOSMPVerificationInfo info);

    /** The DRM id of this device, or null before init. */
    String getDRMUniqueIdentifier();

    VO_OSMP_RETURN_CODE open(String url, VOOSMPType.VO_OSMP_SRC_FLAG flag, VOOSMPType.VO_OSMP_SRC_FORMAT format,
            VOOSMPOpenParam openParam);

    VO_OSMP_RETURN_CODE updateSourceURL(String url);

    VO_OSMP_RETURN_CODE start();

    VO_OSMP_RETURN_CODE pause();

    VO_OSMP_RETURN_CODE stop();

    VO_OSMP_RETURN_CODE close();

    VO_OSMP_RETURN_CODE suspend(boolean keepAudio);

    VO_OSMP_RETURN_CODE resume(View view);

    VOOSMPType.VO_OSMP_STATUS getPlayerStatus();

    boolean canBePaused();

    boolean isLiveStreaming();

    boolean canPlayIframeOnly();

    /** Seeks; gives the new position, or -1 when nothing is open. */
    long setPosition(long position);

    long getPosition();

    long getMinPosition();

    long getMaxPosition();

    long getDuration();

    long getUTCPosition();

    VO_OSMP_RETURN_CODE setVolume(float volume);

    VO_OSMP_RETURN_CODE setVolume(float leftVolume, float rightVolume);

    VO_OSMP_RETURN_CODE mute();

    VO_OSMP_RETURN_CODE unmute();

    VOOSMPSEIPicTiming getSEIInfo(long time, VOOSMPType.VO_OSMP_SEI_INFO_FLAG flag);

    String getVersion(VOOSMPType.VO_OSMP_MODULE_TYPE module);

    int[] getAudioDecodingBitrate();

    int[] getVideoDecodingBitrate();

    int getValidBufferDuration();

    VOOSMPType.VO_OSMP_DOWNLOAD_STATUS getDownloadStatus(VOOSMPType.VO_OSMP_SOURCE_STREAMTYPE streamType);

    VO_OSMP_RETURN_CODE enableAnalyticsExport(boolean enable);

    VO_OSMP_RETURN_CODE setAnalyticsExportListener(VOOSMPAnalyticsExportListener listener);

    /** The analytics events since the last call, as a JSON array text; null when there are none. */
    String getAnalyticsExportPacket();
}
