/*
 * Models one recording of a broadcast: identifiers from JSON, start and stop times, an optional
 * plan link and a state sent by the server. Its reported state is mostly derived from the clock:
 * getState keeps only a stored OVER_QUOTA and otherwise classifies start and stop against the
 * current time plus a window from TimeUtils. The availability checks combine that state with the
 * application-wide recording switch. Parceling carries the ids, title, archived flag and times,
 * but not the broadcast, channel or state.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.concurrent.TimeUnit;

import unnamed.ClassReference;
import unnamed.ContentRecordingRepository;
import unnamed.FieldMarker;
import unnamed.TimeUtils;

@ClassReference(type = ContentRecordingRepository.class)
public class Recording implements Parcelable, IdentificationSettable<Long> {

    private static final String KEY_CHANNEL_EXTERNAL_ID = "channelId";
    private static final String KEY_RECORDING_START_TIME = "startTime";
    private static final String KEY_STATE = "state";
    private static final String KEY_RECORDING_END_TIME = "endTime";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PLAN_EXTERNAL_ID = "planId";
    private static final String KEY_RECORDING_EXTERNAL_ID = "recordingId";
    private static final String KEY_BROADCAST_EXTERNAL_ID = "broadcastId";
    private static final String KEY_BROADCAST = "epg";
    private static final String KEY_IS_ARCHIVED = "archived";
    private static final String KEY_REMOTE_RECORDING_EXTERNAL_ID = "remoteRecordingId";

    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel in) {
            return new Recording(in);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };

    /**
     * Local id with no JSON key, separate from externalId, which comes from the recording id key.
     */
    @FieldMarker
    private long id;

    @SerializedName(value = KEY_RECORDING_EXTERNAL_ID)
    private long externalId;

    @SerializedName(value = KEY_BROADCAST_EXTERNAL_ID)
    private long broadcastExternalId;

    @SerializedName(value = KEY_REMOTE_RECORDING_EXTERNAL_ID)
    private long remoteRecordingId;

    @SerializedName(value = KEY_CHANNEL_EXTERNAL_ID)
    private String channelExternalId;

    /**
     * Plan id from the server; isSeries treats any value above zero as belonging to a plan.
     */
    @SerializedName(value = KEY_PLAN_EXTERNAL_ID)
    private long planExternalId;
    /**
     * Local plan id with no JSON key, kept beside planExternalId.
     */
    @FieldMarker
    private long planId;

    @SerializedName(value = KEY_IS_ARCHIVED)
    private boolean isArchived;

    @SerializedName(value = KEY_TITLE)
    private String title;

    @SerializedName(value = KEY_RECORDING_START_TIME)
    private long start;

    @SerializedName(value = KEY_RECORDING_END_TIME)
    private long stop;

    /**
     * Nested broadcast object read from the "epg" key; it is not parceled.
     */
    @SerializedName(value = KEY_BROADCAST)
    private Broadcast broadcast;

    @FieldMarker
    private Channel channel;

    /**
     * State sent by the server; only OVER_QUOTA affects getState, and every other value is
     * replaced by the time-based result.
     */
    @SerializedName(value = KEY_STATE)
    private RecordingState state;

    public Recording() {
    }

    /**
     * Sets only ids; start and stop stay 0 until they are set.
     */
    public Recording(long id, long externalId, String channelExternalId) {
        this.id = id;
        this.externalId = externalId;
        this.channelExternalId = channelExternalId;
    }

    public long getId() {
        return id;
    }

    @Override
    public void setExternalId(Long extId) {
        externalId = extId;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public long getExternalId() {
        return externalId;
    }

    public long getBroadcastExternalId() {
        return broadcastExternalId;
    }

    public void setBroadcastExternalId(long broadcastExternalId) {
        this.broadcastExternalId = broadcastExternalId;
    }

    public long getRemoteRecordingId() {
        return remoteRecordingId;
    }

    public void setRemoteRecordingId(long remoteRecordingId) {
        this.remoteRecordingId = remoteRecordingId;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

    public String getChannelExternalId() {
        return channelExternalId;
    }

    public void setChannelExternalId(String channelExternalId) {
        this.channelExternalId = channelExternalId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getStop() {
        return stop;
    }

    public void setStop(long stop) {
        this.stop = stop;
    }

    public long getPlanExternalId() {
        return planExternalId;
    }

    public void setPlanExternalId(long planExternalId) {
        this.planExternalId = planExternalId;
    }

    public RecordingState getState() {

        // Any stored state other than OVER_QUOTA, including null, is ignored in favor of
        // getCalculatedState.
        if(state != RecordingState.OVER_QUOTA){
            return getCalculatedState(start, stop);
        }

        return RecordingState.OVER_QUOTA;
    }

    public void setState(RecordingState state) {
        this.state = state;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public boolean isRecordingAvailable() {
        // Requires both the global recording switch from the dependency factory and a state other
        // than UNKNOWN.
        return NetstreamApplication.dependencyFactory.isRecordingEnabled() && isInRecordableState();
    }

    public boolean isInRecordableState() {
        return getState() != RecordingState.UNKNOWN;
    }

    public String getCalculatedRecordingStateString() {
        // Only RECORDING maps to "Recording"; every other state, including SCHEDULED and
        // OVER_QUOTA, shows "REC".
        return getState() == RecordingState.RECORDING ? "Recording" : "REC";
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public boolean isSeries() {
        // A plan id of zero, the default when it is unset, or below zero means the recording is
        // not part of a series.
        return planExternalId > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The broadcast, channel and state are not written, so an instance read back has them null
        // and getState falls back to the clock.
        dest.writeLong(id);
        dest.writeLong(externalId);
        dest.writeLong(broadcastExternalId);
        dest.writeLong(remoteRecordingId);
        dest.writeString(channelExternalId);
        dest.writeLong(planExternalId);
        dest.writeLong(planId);
        // The boolean travels as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isArchived ? 1 : 0));
        dest.writeString(title);
        dest.writeLong(start);
        dest.writeLong(stop);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    private Recording(Parcel in) {
        id = in.readLong();
        externalId = in.readLong();
        broadcastExternalId = in.readLong();
        remoteRecordingId = in.readLong();
        channelExternalId = in.readString();
        planExternalId = in.readLong();
        planId = in.readLong();
        isArchived = in.readByte() != 0;
        title = in.readString();
        start = in.readLong();
        stop = in.readLong();
    }

    public static RecordingState getRecordingState(Recording recording) {
        // A null recording reports UNKNOWN instead of throwing.
        if (recording != null) {
            return recording.getState();
        } else {
            return RecordingState.UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return "Recording{" +
               "id=" + id +
               ", broadcastExtId=" + broadcastExternalId +
               ", channelExternalId='" + channelExternalId + '\'' +
               ", title='" + title + '\'' +
               ", start=" + start +
               ", stop=" + stop +
               ", externalId=" + externalId +
               ", channel=" + channel +
               ", planId=" + planId +
               ", planExtId=" + planExternalId +
               '}';
    }

    public static RecordingState getCalculatedState(long start, long stop) {

        final long ct = System.currentTimeMillis();
        // The window pushes the end past stop: with stop 2,000,000 ms and a 60 s window, recordEnd
        // is 2,060,000 ms.
        final long recordEnd = stop + TimeUnit.SECONDS.toMillis(TimeUtils.getFutureWindowSeconds());

        // Checked in order: now at or before start is SCHEDULED, then up to recordEnd is
        // RECORDING, then past recordEnd is RECORDED; with start 1,000,000 and recordEnd
        // 2,060,000, now 2,030,000 gives RECORDING and now 2,100,000 gives RECORDED.
        return ct <= start ? RecordingState.SCHEDULED :
                 ct >= start && ct <= recordEnd ? RecordingState.RECORDING :
                         ct >= recordEnd && ct >= start ? RecordingState.RECORDED : RecordingState.UNKNOWN;
    }

    public enum RecordingState implements Parcelable {
        SCHEDULED, RECORDING, RECORDED, UNKNOWN, OVER_QUOTA;

        public static final Creator<RecordingState> CREATOR = new Creator<RecordingState>() {
            @Override
            public RecordingState createFromParcel(Parcel in) {
                // Indexes values() with the written ordinal, so reordering the constants changes
                // the meaning of states that were already parceled.
                return values()[in.readInt()];
            }

            @Override
            public RecordingState[] newArray(int size) {
                return new RecordingState[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

}
