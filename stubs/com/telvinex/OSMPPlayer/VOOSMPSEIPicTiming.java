// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

/** SEI picture timing of a frame; the stand-in decodes no video, so it never has one. */
public class VOOSMPSEIPicTiming {
}
