// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** The DRM verification data given to the player before open. */
public class VOOSMPVerificationInfo {
    private String verificationString;

    public void setVerificationString(String verificationString) {
        this.verificationString = verificationString;
    }

    public String getVerificationString() {
        return verificationString;
    }
}
