package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A broadcast as the home screen and the details screen pass it around: its external id, its
 * channel's external id and its title. The details screen loads the rest by the id.
 */
public class VoEpg implements Parcelable {
    private final long externalId;
    private final String channelExternalId;
    private final String title;

    public VoEpg(long externalId, String channelExternalId, String title) {
        this.externalId = externalId;
        this.channelExternalId = channelExternalId;
        this.title = title;
    }

    protected VoEpg(Parcel in) {
        this(in.readLong(), in.readString(), in.readString());
    }

    public long getExternalId() {
        return externalId;
    }

    public String getChannelExternalId() {
        return channelExternalId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(externalId);
        dest.writeString(channelExternalId);
        dest.writeString(title);
    }

    public static final Parcelable.Creator<VoEpg> CREATOR = new Parcelable.Creator<VoEpg>() {
        @Override
        public VoEpg createFromParcel(Parcel source) {
            return new VoEpg(source);
        }

        @Override
        public VoEpg[] newArray(int size) {
            return new VoEpg[size];
        }
    };

    @Override
    public String toString() {
        return "VoEpg{externalId=" + externalId + ", channelExternalId='" + channelExternalId + "', title='" + title + "'}";
    }
}
