/*
 * Holds one playback bookmark for an asset: the asset type, its external id and a local numeric
 * asset id, the play position in seconds, a mode string, a timestamp, a local id and a synced
 * flag. Gson maps the fields annotated with SerializedName to the KEY_ names, and the MODE_ and
 * TYPE_ constants offer string values for mode and assetType. Instances are built through the
 * factory, the three-argument constructor or a Parcel, and they travel between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FieldMarker;
import unnamed.ClassReference;
import unnamed.BookmarkDaoImpl;

@ClassReference(type = BookmarkDaoImpl.class)
public class Bookmark implements Parcelable, IdentificationSettable<Long> {
    public static final String KEY_ASSET_TYPE = "assetType";
    public static final String KEY_ASSET_ID = "assetId";
    public static final String KEY_PLAY_POSITION_SECONDS = "playPositionSeconds";
    public static final String KEY_MODE = "mode";

    public static final String MODE_NEVER = "never";
    public static final String MODE_NOW = "now";
    public static final String MODE_EXACTLY = "exactly";
    public static final String MODE_EARLIEST = "earliest";

    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_EXPIRATION = "expiration";

    public static final String TYPE_VOD = "VOD";
    public static final String TYPE_BROADCAST = "Broadcast";
    public static final String TYPE_OTHER = "Other";
    @FieldMarker
    private long id;
    @FieldMarker
    private boolean synced;
    @SerializedName(value = KEY_ASSET_TYPE)
    private String assetType;
    @SerializedName(value = KEY_ASSET_ID)
    private String assetExternalId;
    @FieldMarker
    private long assetId;
    @SerializedName(value = KEY_PLAY_POSITION_SECONDS)
    private int playPositionSeconds;

    @FieldMarker
    private String mode;

    @FieldMarker
    private long timestamp;

    /**
     * Goes through the private constructor, so assetType, assetExternalId and mode start as empty
     * strings rather than null.
     */
    public static Bookmark createBookmark() {
        return new Bookmark();
    }

    private Bookmark() {
        assetType = "";
        assetExternalId = "";
        mode = "";
    }

    /**
     * Unlike the factory, this leaves mode null, while id, position and timestamp start at zero
     * and synced starts at false.
     */
    public Bookmark(String typeId, String assetId, long id) {
        assetType = typeId;
        assetExternalId = assetId;
        this.assetId = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getAssetExternalId() {
        return assetExternalId;
    }

    public void setAssetExternalId(String assetExternalId) {
        this.assetExternalId = assetExternalId;
    }

    public int getPlayPositionSeconds() {
        return playPositionSeconds;
    }

    public void setPlayPositionSeconds(int playPositionSeconds) {
        this.playPositionSeconds = playPositionSeconds;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    /**
     * Bookmark has no numeric external id of its own, so this keeps no state, and assetExternalId
     * is not touched by this call.
     */
    @Override
    public void setExternalId(Long externalId) {
        // the value is ignored
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean syncRequired) {
        this.synced = syncRequired;
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "id=" + id +
                ", assetType='" + assetType + '\'' +
                ", assetExternalId='" + assetExternalId + '\'' +
                ", synced='" + synced + '\'' +
                ", playPositionSeconds=" + playPositionSeconds + '\'' +
                ", mode='" + mode + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values in a fixed order: id, assetType, assetExternalId, position, mode,
     * timestamp, synced as byte 1 or 0, then assetId. Any field added here must be read at the
     * same point in Bookmark(Parcel), or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.assetType);
        dest.writeString(this.assetExternalId);
        dest.writeInt(this.playPositionSeconds);
        dest.writeString(this.mode);
        dest.writeLong(this.timestamp);
        dest.writeByte(this.synced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.assetId);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so a mismatch would put each
     * later value into the wrong field. Strings written as null come back as null.
     */
    protected Bookmark(Parcel in) {
        this.id = in.readLong();
        this.assetType = in.readString();
        this.assetExternalId = in.readString();
        this.playPositionSeconds = in.readInt();
        this.mode = in.readString();
        this.timestamp = in.readLong();
        // Any nonzero byte counts as true, which matches the 1 written for a synced bookmark.
        this.synced = in.readByte() != 0;
        this.assetId = in.readLong();
    }

    /**
     * Android uses this to rebuild bookmarks, and arrays of them, from a Parcel through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<Bookmark> CREATOR = new Parcelable.Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(Parcel source) {
            return new Bookmark(source);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };

}
