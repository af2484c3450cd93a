// Stand-in for the OSMP player SDK (a device-bound decoder, not rebuilt here): only the members this app calls.
package com.telvinex.OSMPPlayer;

import android.content.Context;

/** What init needs: the context and where the native libraries are. */
public class VOOSMPInitParam {
    private Context context;
    private String libraryPath;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setLibraryPath(String libraryPath) {
        this.libraryPath = libraryPath;
    }

    public String getLibraryPath() {
        return libraryPath;
    }
}
