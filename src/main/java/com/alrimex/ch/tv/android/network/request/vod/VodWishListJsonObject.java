package com.alrimex.ch.tv.android.network.request.vod;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /vod/wishlist: the store, the content type (a ContentType name) and the content's
 * id.
 */
public class VodWishListJsonObject {
    @SerializedName("storeId")
    private final String storeId;
    @SerializedName("type")
    private final String type;
    @SerializedName("externalId")
    private final String externalId;

    public VodWishListJsonObject(String storeId, String type, String externalId) {
        this.storeId = storeId;
        this.type = type;
        this.externalId = externalId;
    }
}
