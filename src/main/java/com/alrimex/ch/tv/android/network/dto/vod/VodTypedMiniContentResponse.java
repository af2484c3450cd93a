package com.alrimex.ch.tv.android.network.dto.vod;

import com.google.gson.annotations.SerializedName;

import unnamed.VodMiniContentDto;

/**
 * An entry of the selection, wish-list and my-VOD lists: the kind of content (a ContentType
 * name such as ASSET or SERIE) and the content itself.
 */
public class VodTypedMiniContentResponse {
    @SerializedName("type")
    private String type;
    @SerializedName("content")
    private VodMiniContentDto content;

    public VodTypedMiniContentResponse() {
    }

    /** An entry of the given kind holding content (the lists put a placeholder in place of a missing entry). */
    public VodTypedMiniContentResponse(String type, VodMiniContentDto content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public VodMiniContentDto getContent() {
        return content;
    }
}
