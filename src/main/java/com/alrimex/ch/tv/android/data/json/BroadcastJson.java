/*
 * Gson streaming reader that fills this Broadcast instance from one JSON object: begin resets the
 * fields to null or -1, and readBroadcast copies known keys over them and returns this same
 * instance. Because the instance is reused, keys missing from an object keep whatever the previous
 * read left unless begin runs in between.
 */
package com.alrimex.ch.tv.android.data.json;

import com.google.gson.stream.JsonReader;
import com.alrimex.ch.tv.android.model.Broadcast;

import java.io.IOException;

import unnamed.JsonValueReader;

/**
 * Server output reader to get a {@link Broadcast} object.
 *
 */
public class BroadcastJson extends Broadcast implements JsonValueReader {

    @Override
    public Object readValue(JsonReader reader) throws IOException {
        return readBroadcast(reader);
    }

    @Override
    public void begin() {
        setTitle(null);
        setChannel(null);
        setChannelId(-1L);
        setChannelExternalId(null);
        setExternalId(-1L);
        setStart(-1L);
        setStop(-1L);

        setId(-1L);
    }

    /**
     * Expects the reader to be at the start of an object. endTime maps to stop, startTime to
     * start, broadcastId to externalId, and channelId is read as a string into channelExternalId.
     * Other keys are skipped, and channel and id are never set here. A null or non-numeric value
     * under a long key makes nextLong throw.
     */
    public Broadcast readBroadcast(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String line = reader.nextName();
            if ("endTime".equals(line)) {
                setStop(reader.nextLong());
            } else if ("startTime".equals(line)) {
                setStart(reader.nextLong());
            } else if ("broadcastId".equals(line)) {
                setExternalId(reader.nextLong());
            } else if ("channelId".equals(line)) {
                setChannelExternalId(reader.nextString());
            } else if ("title".equals(line)) {
                setTitle(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return this;
    }
}
