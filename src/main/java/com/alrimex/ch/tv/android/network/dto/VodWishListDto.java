package com.alrimex.ch.tv.android.network.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the VOD wish list (GET and POST /vod/wishlist): the wish's own id and the id of
 * the wished content.
 */
public class VodWishListDto {
    @SerializedName("id")
    private String id;
    @SerializedName("externalId")
    private String externalId;

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }
}
