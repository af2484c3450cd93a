package com.telvinex.VOAgamaLibrary;

import com.telvinex.OSMPPlayer.VOCommonPlayer;

import unnamed.EMPClient2;

public interface VOAgamaCommonPlayer
        extends VOCommonPlayer {
    /**
     * Passing null unbinds the current client, like unsetEMPClient.
     */
    void setEMPClient(EMPClient2 empClient);

    void setEMPClientDynamicStreamingAssetName(String assetName);

    EMPClient2 unsetEMPClient();
}
