// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPSubTitle;

/** The subtitle renderer; the app only names the type (the stand-in draws no subtitles). */
public class VOSubtitleRender {
}
