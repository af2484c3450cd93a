/*
 * Declares a player interface that adds operations to attach and detach an EMPClient and to set
 * its asset name, on top of VOCommonPlayer.
 */
package com.telvinex.VOAgamaLibrary;

import com.telvinex.OSMPPlayer.VOCommonPlayer;

import tv.agama.emp.client.EMPClient;

public interface VOAgamaCommonPlayer
        extends VOCommonPlayer {
    void setEMPClient(EMPClient empClient);

    void setEMPClientDynamicStreamingAssetName(String assetName);

    EMPClient unsetEMPClient();
}
