package com.alrimex.ch.tv.android.model;

/**
 * Kind of a channel, as the server sends it in a channel's "type" and as favourite lists store it
 * (column channel_type, by name). Parcels store it by ordinal.
 */
public enum ChannelType {
    TV
}
