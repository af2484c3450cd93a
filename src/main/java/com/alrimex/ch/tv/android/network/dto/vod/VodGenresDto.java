package com.alrimex.ch.tv.android.network.dto.vod;

import com.google.gson.annotations.SerializedName;

/**
 * A VOD genre (GET /vod/genres, and the genres of seasons and series): its key and its
 * display name.
 */
public class VodGenresDto {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
