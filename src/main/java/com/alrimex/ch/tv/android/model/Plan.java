/*
 * Models a recording plan tied to one channel, loaded from JSON keys, parceled together with its
 * channel and recordings, and able to pick one recording relative to the current time.
 * getLatestRecording reads its offset from the application's dependency factory and searches the
 * recordings by stop time.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ClassReference;
import unnamed.FieldMarker;
import unnamed.PlanDaoImpl;

@ClassReference(type = PlanDaoImpl.class)
public class Plan implements Parcelable, IdentificationSettable<Long> {

    private static final String KEY_EXTERNAL_PLANS_ID = "planId";
    private static final String KEY_PLAN_NAME = "planName";
    private static final String KEY_EXTERNAL_CHANNEL_ID = "channelId";

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    /**
     * Local id with no JSON key, distinct from externalId, which comes from the plan id key.
     */
    @FieldMarker
    private long id;

    @SerializedName(value = KEY_PLAN_NAME)
    private String planName;

    @FieldMarker
    private Channel channel;

    @SerializedName(value = KEY_EXTERNAL_PLANS_ID)
    private long externalId;

    @SerializedName(value = KEY_EXTERNAL_CHANNEL_ID)
    private String channelExternalId;

    /**
     * Has no JSON key; the constructors start it empty, so getLatestRecording can scan it without
     * a null check.
     */
    private List<Recording> planRecordings;

    public Plan() {
        planRecordings = new ArrayList<>(0);
    }

    public Plan(long id, long externalId, String planName, String channelExternalId) {
        planRecordings = new ArrayList<>(0);
        this.id = id;
        this.planName = planName;
        this.externalId = externalId;
        this.channelExternalId = channelExternalId;
    }

    private Plan(Parcel in) {
        planRecordings = new ArrayList<>(0);
        id = in.readLong();
        externalId = in.readLong();
        planName = in.readString();
        channelExternalId = in.readString();
        // The channel is read as a nested Parcelable and the recordings follow as a typed list,
        // mirroring the last two writes of writeToParcel.
        channel = in.readParcelable(Channel.class.getClassLoader());
        in.readTypedList(planRecordings, Recording.CREATOR);
    }

    public long getId() {
        return id;
    }

    @Override
    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getChannelExternalId() {
        return channelExternalId;
    }

    public void setChannelExternalId(String channelExternalId) {
        this.channelExternalId = channelExternalId;
    }

    public List<Recording> getPlanRecordings() {
        return planRecordings;
    }

    public void setPlanRecordings(List<Recording> planRecordings) {
        this.planRecordings = planRecordings;
    }

    public long getExternalId() {
        return externalId;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "Plan{" +
               "id=" + id +
               ", extId=" + externalId +
               ", channelExternalId='" + channelExternalId + '\'' +
               ", name='" + planName + '\'' +
               ", channel=" + channel +
               '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay aligned with the Parcel constructor: id, externalId, planName,
        // channelExternalId, channel, recordings.
        dest.writeLong(id);
        dest.writeLong(externalId);
        dest.writeString(planName);
        dest.writeString(channelExternalId);
        dest.writeParcelable(channel, 0);
        dest.writeTypedList(planRecordings);
    }

    // Picks the recording that stopped last before the offset mark, else the first one stopping after it.
    public Recording getLatestRecording() {

        // Keyed by stop time, so when two recordings share a stop time only the later one in list
        // order is kept.
        final TreeMap<Long, Recording> stopToRecording = new TreeMap<>();

        for (int i = 0; i < planRecordings.size(); i++) {
            final Recording r = planRecordings.get(i);
            stopToRecording.put(r.getStop(), r);
        }

        final long ct = System.currentTimeMillis();
        // Offset minutes become milliseconds: with 30 minutes the mark lies 1,800,000 ms before
        // now.
        final long thMark = ct - NetstreamApplication.dependencyFactory.getLatestRecordingOffsetMinutes() * 60000L;
        Map.Entry entry = stopToRecording.floorEntry(thMark);

        if (entry == null) {
            // Used only when no stop time is at or before the mark; for stops at mark+5 min and
            // mark+9 min the one at mark+5 min is chosen.
            entry = stopToRecording.ceilingEntry(thMark);
        }

        // An empty recording list yields a new default Recording instead of null.
        return entry != null ? (Recording) entry.getValue() : new Recording();
    }

}
