// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** Options for open. */
public class VOOSMPOpenParam {
    private int decoderType;

    /** VO_OSMP_DECODER_TYPE values ORed together. */
    public void setDecoderType(int decoderType) {
        this.decoderType = decoderType;
    }

    public int getDecoderType() {
        return decoderType;
    }
}
