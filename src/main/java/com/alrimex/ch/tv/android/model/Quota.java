/*
 * Carries recording-minute quota figures read from JSON, plus a local id, and passes them between
 * components as a Parcelable. Each count is a plain int that is set and read with no checks and no
 * derivation between them.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FieldMarker;

public class Quota implements Parcelable {

    private static final String KEY_SCHEDULED_MINUTES = "scheduledMinutes";
    private static final String KEY_FREE_MINUTES = "freeMinutes";
    private static final String KEY_QUOTA_MINUTES = "quotaMinutes";
    private static final String KEY_OVER_QUOTA_MINUTES = "overQuotaMinutes";
    private static final String KEY_RECORDED_MINUTES = "recordedMinutes";
    private static final String KEY_USED_MINUTES = "minutesUsed";

    /**
     * Rebuilds quotas through the private Parcel constructor further down.
     */
    public static final Creator<Quota> CREATOR = new Creator<Quota>() {
        @Override
        public Quota createFromParcel(Parcel in) {
            return new Quota(in);
        }

        @Override
        public Quota[] newArray(int size) {
            return new Quota[size];
        }
    };

    /**
     * Local id with no JSON key, written first in the parcel.
     */
    @FieldMarker
    private long id;

    @SerializedName(value = KEY_SCHEDULED_MINUTES)
    private int scheduledMinutes;

    @SerializedName(value = KEY_FREE_MINUTES)
    private int freeMinutes;

    /**
     * Maps to the "minutesUsed" key, whose word order differs from the other minute keys.
     */
    @SerializedName(value = KEY_USED_MINUTES)
    private int usedMinutes;

    @SerializedName(value = KEY_QUOTA_MINUTES)
    private int quotaMinutes;

    @SerializedName(value = KEY_OVER_QUOTA_MINUTES)
    private int overQuotaMinutes;

    @SerializedName(value = KEY_RECORDED_MINUTES)
    private int recordedMinutes;

    /**
     * Leaves every count at zero until Gson or the setters fill it.
     */
    public Quota() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getScheduledMinutes() {
        return scheduledMinutes;
    }

    public void setScheduledMinutes(int scheduledMinutes) {
        this.scheduledMinutes = scheduledMinutes;
    }

    public int getFreeMinutes() {
        return freeMinutes;
    }

    public void setFreeMinutes(int freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public int getUsedMinutes() {
        return usedMinutes;
    }

    public void setUsedMinutes(int usedMinutes) {
        this.usedMinutes = usedMinutes;
    }

    public int getQuotaMinutes() {
        return quotaMinutes;
    }

    public void setQuotaMinutes(int quotaMinutes) {
        this.quotaMinutes = quotaMinutes;
    }

    public int getOverQuotaMinutes() {
        return overQuotaMinutes;
    }

    public void setOverQuotaMinutes(int overQuotaMinutes) {
        this.overQuotaMinutes = overQuotaMinutes;
    }

    public int getRecordedMinutes() {
        return recordedMinutes;
    }

    public void setRecordedMinutes(int recordedMinutes) {
        this.recordedMinutes = recordedMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the six counts in declaration order; the Parcel constructor must
        // read them in exactly this order, because Parcel values carry no names.
        dest.writeLong(id);
        dest.writeInt(scheduledMinutes);
        dest.writeInt(freeMinutes);
        dest.writeInt(usedMinutes);
        dest.writeInt(quotaMinutes);
        dest.writeInt(overQuotaMinutes);
        dest.writeInt(recordedMinutes);
    }

    /**
     * Mirrors writeToParcel step for step, so a new field has to be added at the same position in
     * both methods.
     */
    private Quota(Parcel in) {
        id = in.readLong();
        scheduledMinutes = in.readInt();
        freeMinutes = in.readInt();
        usedMinutes = in.readInt();
        quotaMinutes = in.readInt();
        overQuotaMinutes = in.readInt();
        recordedMinutes = in.readInt();
    }
}
