// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** Told when analytics events wait in the player's export packet. */
public interface VOOSMPAnalyticsExportListener {
    void onVOAnalyticsEvent();
}
