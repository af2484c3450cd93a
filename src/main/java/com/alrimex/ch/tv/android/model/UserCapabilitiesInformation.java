/*
 * Holds a user's capability limits as five int fields that Gson fills from JSON through the
 * @SerializedName keys. Getters and setters only read and write the fields, with no checks, so a
 * key missing from the JSON leaves its field at 0.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

public class UserCapabilitiesInformation {

    /**
     * Each key constant is the exact JSON name used when reading and writing its field, so editing
     * a string changes which JSON key maps there.
     */
    private static final String KEY_CATCHUP_RETENTION_TIME = "catchupRetentionTimeMinutes";
    @SerializedName(value = KEY_CATCHUP_RETENTION_TIME)
    private int catchupRetentionTimeMinutes;
    /**
     * The key is spelled "nprvArchiveLimit", the same as the field and its accessors. Only this
     * literal string decides what JSON is matched.
     */
    private static final String KEY_NPVR_ARCHIVE_MINUTES = "nprvArchiveLimit";
    @SerializedName(value = KEY_NPVR_ARCHIVE_MINUTES)
    private int nprvArchiveLimit;
    private static final String KEY_NPVR_QUOTA_MINUTES = "npvrQuotaMinutes";
    @SerializedName(value = KEY_NPVR_QUOTA_MINUTES)
    private int npvrQuotaMinutes;
    private static final String KEY_NPVR_RETENTION_TIME = "npvrRetentionTimeMinutes";
    @SerializedName(value = KEY_NPVR_RETENTION_TIME)
    private int npvrRetentionTimeMinutes;
    private static final String KEY_PAIRING_LIMIT = "pairingLimit";
    @SerializedName(value = KEY_PAIRING_LIMIT)
    private int pairingLimit;

    /**
     * Gson can build an instance through this empty constructor. Every limit then stays 0 until it
     * is parsed or set.
     */
    public UserCapabilitiesInformation() {
    }

    /**
     * All five parameters are ints, so passing them in the wrong order still compiles but stores
     * values in the wrong fields.
     */
    public UserCapabilitiesInformation(int catchupRetentionTimeMinutes, int nprvArchiveLimit, int npvrQuotaMinutes, int npvrRetentionTimeMinutes, int pairingLimit) {
        this.catchupRetentionTimeMinutes = catchupRetentionTimeMinutes;
        this.nprvArchiveLimit = nprvArchiveLimit;
        this.npvrQuotaMinutes = npvrQuotaMinutes;
        this.npvrRetentionTimeMinutes = npvrRetentionTimeMinutes;
        this.pairingLimit = pairingLimit;
    }

    public int getCatchupRetentionTimeMinutes() {
        return catchupRetentionTimeMinutes;
    }

    public void setCatchupRetentionTimeMinutes(int catchupRetentionTimeMinutes) {
        this.catchupRetentionTimeMinutes = catchupRetentionTimeMinutes;
    }

    public int getNprvArchiveLimit() {
        return nprvArchiveLimit;
    }

    public void setNprvArchiveLimit(int nprvArchiveLimit) {
        this.nprvArchiveLimit = nprvArchiveLimit;
    }

    public int getNpvrQuotaMinutes() {
        return npvrQuotaMinutes;
    }

    public void setNpvrQuotaMinutes(int npvrQuotaMinutes) {
        this.npvrQuotaMinutes = npvrQuotaMinutes;
    }

    public int getNpvrRetentionTimeMinutes() {
        return npvrRetentionTimeMinutes;
    }

    public void setNpvrRetentionTimeMinutes(int npvrRetentionTimeMinutes) {
        this.npvrRetentionTimeMinutes = npvrRetentionTimeMinutes;
    }

    public int getPairingLimit() {
        return pairingLimit;
    }

    public void setPairingLimit(int pairingLimit) {
        this.pairingLimit = pairingLimit;
    }
}
