// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** The SDK's enumerations. Only the constants the app names are here. */
public final class VOOSMPType {
    private VOOSMPType() {
    }

    /** Result of a player call. VO_OSMP_ERR_IMPLEMENT is also the stand-in's answer to anything it refuses. */
    public enum VO_OSMP_RETURN_CODE {
        VO_OSMP_ERR_NONE(0),
        VO_OSMP_ERR_IMPLEMENT(1);

        private final int value;

        VO_OSMP_RETURN_CODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_PLAYER_ENGINE {
        VO_OSMP_VOME2_PLAYER
    }

    public enum VO_OSMP_SRC_FORMAT {
        VO_OSMP_SRC_AUTO_DETECT
    }

    /** How open works: SYNC opens before returning, ASYNC reports VO_OSMP_SRC_CB_OPEN_FINISHED later. */
    public enum VO_OSMP_SRC_FLAG {
        VO_OSMP_FLAG_SRC_OPEN_SYNC,
        VO_OSMP_FLAG_SRC_OPEN_ASYNC
    }

    public enum VO_OSMP_STATUS {
        VO_OSMP_STATUS_PLAYING,
        VO_OSMP_STATUS_PAUSED,
        VO_OSMP_STATUS_STOPPED
    }

    /** Decoder choices, as bit flags to OR together. */
    public enum VO_OSMP_DECODER_TYPE {
        VO_OSMP_DEC_VIDEO_SW(0x01),
        VO_OSMP_DEC_AUDIO_SW(0x02);

        private final int value;

        VO_OSMP_DECODER_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_ASPECT_RATIO {
        VO_OSMP_RATIO_169
    }

    public enum VO_OSMP_PREFERENCE {
        VO_OSMP_PREF_CONNECTION_IPV4_PRIOR
    }

    /** Only a parameter type here; the app names no constant. */
    public enum VO_OSMP_SEI_INFO_FLAG {
    }

    /** Only a parameter type here; the app names no constant. */
    public enum VO_OSMP_MODULE_TYPE {
    }

    /** Only a parameter type here; the app names no constant. */
    public enum VO_OSMP_SOURCE_STREAMTYPE {
    }

    /** Only a return type here; the app names no constant, and the stand-in reports none (null). */
    public enum VO_OSMP_DOWNLOAD_STATUS {
    }
}
