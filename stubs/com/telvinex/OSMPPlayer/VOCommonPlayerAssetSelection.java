// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** Track (asset) queries and selection. */
public interface VOCommonPlayerAssetSelection {
    int getVideoCount();

    int getAudioCount();

    VOOSMPAssetProperty getVideoProperty(int index);

    VOOSMPAssetProperty getAudioProperty(int index);

    /** Chooses an audio track; it plays only after commitSelection. */
    VOOSMPType.VO_OSMP_RETURN_CODE selectAudio(int index);

    VOOSMPType.VO_OSMP_RETURN_CODE commitSelection();

    /** The tracks playing now. */
    VOOSMPAssetIndex getPlayingAsset();

    /** The tracks chosen, committed or not. */
    VOOSMPAssetIndex getCurrentSelection();

    interface VOOSMPAssetIndex {
        int getVideoIndex();

        int getAudioIndex();
    }

    /** A track's properties, in order. Audio: 0 description, 1 language. Video: 0 description, 1 codec, 2 bitrate. */
    interface VOOSMPAssetProperty {
        int getPropertyCount();

        Object getValue(int index);
    }
}
