// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** Receives the player's events. */
public interface VOCommonPlayerListener {
    VOOSMPType.VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID eventId, int param1, int param2, Object param3);

    VOOSMPType.VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID eventId, int param1, int param2, Object param3);

    /**
     * Event ids. The values of the ids the app forwards are the ones its own UI event table
     * expects; the five ids it only logs or acts on itself (0x7F0000xx) are the stand-in's own.
     */
    enum VO_OSMP_CB_EVENT_ID {
        VO_OSMP_CB_PLAY_COMPLETE(0x00000001),
        VO_OSMP_CB_VIDEO_START_BUFFER(0x00000003),
        VO_OSMP_CB_VIDEO_STOP_BUFFER(0x00000004),
        VO_OSMP_CB_AUDIO_START_BUFFER(0x00000005),
        VO_OSMP_CB_AUDIO_STOP_BUFFER(0x00000006),
        VO_OSMP_CB_VIDEO_ASPECT_RATIO(0x0000000E),
        VO_OSMP_CB_VIDEO_SIZE_CHANGED(0x0000000F),
        VO_OSMP_CB_VIDEO_RENDER_START(0x00000016),
        VO_OSMP_SRC_CB_OPEN_FINISHED(0x02000010),
        VO_OSMP_SRC_CB_SEEK_COMPLETE(0x02000070),
        VO_OSMP_SRC_CB_PROGRAM_CHANGED(0x02000071),
        VO_OSMP_SRC_CB_PROGRAM_RESET(0x02000072),
        VO_OSMP_SRC_CB_PD_DOWNLOAD_POSITION(0x02000075),
        VO_OSMP_SRC_CB_PD_BUFFERING_PERCENT(0x02000076),
        VO_OSMP_AD_CB_AD_START(0x03000005),
        VO_OSMP_AD_CB_AD_END(0x03000006),
        VO_OSMP_AD_CB_VIDEO_PROGRESS(0x03000007),
        VO_OSMP_AD_CB_PLAYBACKINFO(0x0300000A),
        VO_OSMP_AD_CB_SKIPPABLE(0x83000010),
        VO_OSMP_CB_CODEC_NOT_SUPPORT(0x7F000001),
        VO_OSMP_CB_SEEK_COMPLETE(0x7F000002),
        VO_OSMP_SRC_CB_PREFERRED_AUDIO_LANGUAGE(0x7F000003),
        VO_OSMP_SRC_CB_PREFERRED_SUBTITLE_LANGUAGE(0x7F000004),
        VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL(0x7F000005);

        private final int value;

        VO_OSMP_CB_EVENT_ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Only a parameter type here; the app names no constant and the stand-in sends no sync event. */
    enum VO_OSMP_CB_SYNC_EVENT_ID {
    }
}
