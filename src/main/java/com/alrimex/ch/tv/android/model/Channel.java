/*
 * Holds one TV channel as mapped from JSON by Gson through the SerializedName keys, and passes it
 * between Android components as a Parcelable. Several availability getters do not return the
 * stored flag alone: they also check app-wide switches from NetstreamApplication.dependencyFactory
 * or SessionManager, so the raw flag and the getter can disagree. Equality and hashing use only
 * the id. The broadcast and favorite lists are created on first access, and neither list is
 * written to the parcel. writeToParcel and the private Parcel constructor must keep one shared
 * field order.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelDaoImpl;
import unnamed.ClassReference;
import unnamed.FieldMarker;
import unnamed.SessionManager;

@ClassReference(type = ChannelDaoImpl.class)
public class Channel implements Parcelable, IdentificationSettable<String> {

    private static final String KEY_EXTERNAL_CHANNEL_ID = "channelId";
    private static final String KEY_NAME = "name";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_REPLAY_ACTIVATION = "replayActivation";
    private static final String KEY_REPLAY_ASSET_TIME = "replayAssetLifetime";
    private static final String KEY_TYPE = "type";
    private static final String KEY_IPTV_AVAILABLE = "iptvAvailable";
    private static final String KEY_OTT_AVAILABLE = "ottAvailable";
    private static final String KEY_WEB_AVAILABLE = "webAvailable";
    private static final String KEY_REPLAY_AVAILABLE = "replayAvailable";
    private static final String KEY_IS_SUBSCRIBED = "subscribed";
    private static final String KEY_RECORDABLE = "recordable";
    private static final String KEY_IS_HD = "hd";
    private static final String KEY_IS_ADULT_CONTENT = "adultContent";

    /**
     * Sentinel for the activation field: a channel whose activation equals 0 counts as having no
     * replay activation in checkReplayActivationDate.
     */
    public final static int REPLAY_NOT_ACTIVATED_DATE = 0;

    /**
     * Rebuilds a Channel through the private Parcel constructor, which reads the fields in the
     * order writeToParcel wrote them.
     */
    public final static Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
    /**
     * id and channelNumber have no SerializedName, so Gson would match them only by their field
     * names.
     */
    @FieldMarker
    private long id;
    @FieldMarker
    private int channelNumber;
    @SerializedName(value = KEY_EXTERNAL_CHANNEL_ID)
    private String externalId;
    @SerializedName(value = KEY_NAME)
    private String name;
    @SerializedName(value = KEY_IPTV_AVAILABLE)
    private boolean isOnIPTVAvailable;
    @SerializedName(value = KEY_OTT_AVAILABLE)
    private boolean isOnTabletAvailable;
    @SerializedName(value = KEY_REPLAY_AVAILABLE)
    private boolean isReplayAvailable;
    @SerializedName(value = KEY_REPLAY_ACTIVATION)
    private long activation;
    @SerializedName(value = KEY_RECORDABLE)
    private boolean isRecordable;
    @SerializedName(value = KEY_REPLAY_ASSET_TIME)
    private int replayAssetLifetime;
    @SerializedName(value = KEY_TYPE)
    private ChannelType type;
    @SerializedName(value = KEY_WEB_AVAILABLE)
    private boolean isWebAvailable;
    @SerializedName(value = KEY_LANGUAGE)
    private String language;
    @FieldMarker
    private List<Broadcast> broadcasts;

    @FieldMarker
    private List<Favorite> favorites;

    @SerializedName(value = KEY_IS_SUBSCRIBED)
    private boolean isSubscribed;

    @SerializedName(value = KEY_IS_HD)
    private boolean isHd;

    @SerializedName(value = KEY_IS_ADULT_CONTENT)
    private boolean isAdultContent;

    /**
     * Public pixel positions; they are parcelled, but equals, hashCode and copyExcludingBroadcasts
     * ignore them.
     */
    @FieldMarker
    public int topPx;
    @FieldMarker
    public int bottomPx;

    public Channel() {
    }

    /**
     * Sets only these four fields; every other boolean stays false, numbers stay 0 and references
     * stay null.
     */
    public Channel(long id, int channelNumber, String name, boolean isOnIPTVAvailable) {
        this.channelNumber = channelNumber;
        this.id = id;
        this.name = name;
        this.isOnIPTVAvailable = isOnIPTVAvailable;
    }

    /**
     * Get channel number - position in channel list
     *
     * @return channel number
     */
    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    /**
     * Get channel id
     *
     * @return channel id
     */
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Get channel name
     *
     * @return channel name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Whether channel is available on IPTV
     */
    public boolean isOnIPTVAvailable() {
        return isOnIPTVAvailable;
    }

    /**
     * All four conditions must hold: even with isOnIPTVAvailable true, the result is false when
     * the service privileges do not contain "PAIRING" or either set-top-box switch is off.
     */
    public boolean isStbPlayAvailable() {
        return NetstreamApplication.dependencyFactory.isStbSupported() &&
                NetstreamApplication.dependencyFactory.isStbPlayEnabled() &&
                NetstreamApplication.dependencyFactory.getServicePrivileges().contains("PAIRING") && isOnIPTVAvailable;
    }

    public void setOnIPTVAvailable(boolean isOnIPTVAvailable) {
        this.isOnIPTVAvailable = isOnIPTVAvailable;
    }

    /**
     * @return List of Broadcast objects
     */
    public List<Broadcast> getBroadcasts() {
        // Never returns null: a null list, including one left by setBroadcasts(null), is replaced
        // by an empty ArrayList that is stored, so additions through the returned list persist on
        // the channel.
        if (broadcasts == null) {
            broadcasts = new ArrayList<>(0);
        }
        return broadcasts;
    }

    public void setBroadcasts(List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
    }

    public boolean isReplayAvailable() {
        // The stored flag counts only while replay is enabled app-wide; writeToParcel and toString
        // use the raw field instead of this getter.
        return NetstreamApplication.dependencyFactory.isReplayEnabled() && isReplayAvailable;
    }

    /**
     * @return Whether replay is active on channel
     * (it has to be available on channel and replay activation date must be != {@link #REPLAY_NOT_ACTIVATED_DATE})
     */
    public boolean isReplayActive() {
        // Example: replay available and enabled, but activation 0, gives false; any non-zero
        // activation gives true.
        return isReplayAvailable() && checkReplayActivationDate();
    }

    public void setReplayAvailable(boolean isReplayAvailable) {
        this.isReplayAvailable = isReplayAvailable;
    }

    /***
     * Get replay activation date for channel
     * @return timestamp of replay activation date - if it is equal to {@link #REPLAY_NOT_ACTIVATED_DATE}
     * then replay is not active on channel
     */
    public long getReplayActivationDate() {
        return activation;
    }

    /***
     * Checks if replay is active on channel
     * @return true if replay timestamp is != than {@link #REPLAY_NOT_ACTIVATED_DATE}
     */
    public boolean checkReplayActivationDate() {
        return activation != REPLAY_NOT_ACTIVATED_DATE;
    }

    /***
     * Sets timestamp of replay activation date
     * @param replayActivationDate timestamp of replay activation
     */
    public void setReplayActivationDate(long replayActivationDate) {
        this.activation = replayActivationDate;
    }

    public boolean isOnTabletAvailable() {
        return isOnTabletAvailable;
    }

    public void setOnTabletAvailable(boolean isOnTabletAvailable) {
        this.isOnTabletAvailable = isOnTabletAvailable;
    }

    /**
     * Goes through getBroadcasts, so it works on a null list, and List.remove drops the first
     * element that equals the argument.
     */
    public void removeBroadcast(Broadcast broadcast) {
        getBroadcasts().remove(broadcast);
    }

    public String getExternalId() {
        return externalId;
    }

    @Override
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Reads the same field as getReplayActivationDate.
     */
    public long getActivation() {
        return activation;
    }

    public void setActivation(long activation) {
        this.activation = activation;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getReplayAssetLifetime() {
        return replayAssetLifetime;
    }

    public void setReplayAssetLifetime(int replayAssetLifetime) {
        this.replayAssetLifetime = replayAssetLifetime;
    }

    public ChannelType getType() {
        return type;
    }

    public void setType(ChannelType type) {
        this.type = type;
    }

    public boolean isWebAvailable() {
        return isWebAvailable;
    }

    public void setWebAvailable(boolean isWebAvailable) {
        this.isWebAvailable = isWebAvailable;
    }

    public boolean isRecordable() {
        // Recording counts when the session allows a non-zero maximum of recordings or recording
        // is enabled app-wide, and the channel flag is set. Example: maximum 0, recording disabled
        // and flag true give false.
        return (SessionManager.getInstance().getMaxRecordings() != 0 || NetstreamApplication.dependencyFactory.isRecordingEnabled()) && isRecordable;
    }

    public void setRecordable(boolean isRecordable) {
        this.isRecordable = isRecordable;
    }

    public boolean isHd() {
        return isHd;
    }

    public void setHd(boolean hd) {
        isHd = hd;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(final boolean subscribed) {
        isSubscribed = subscribed;
    }

    public boolean isAdultContent() {
        return isAdultContent;
    }

    public void setAdultContent(final boolean adultContent) {
        isAdultContent = adultContent;
    }

    public List<Favorite> getFavorites() {
        // Same lazy creation as getBroadcasts, so callers never receive null.
        if (favorites == null) {
            favorites = new ArrayList<>(0);
        }
        return favorites;
    }

    public void setFavorites(final List<Favorite> favorites) {
        this.favorites = favorites;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Channel)) {
            return false;
        }

        Channel channel = (Channel) o;

        // Only the id is compared: two channels with the same id but different names or flags are
        // equal, which matches hashCode.
        if (id != channel.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves; for example, id
        // 0x100000002 gives 1 ^ 2 = 3.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Copies only the id, number, name, external id, IPTV, tablet and replay flags and the
     * activation. Broadcasts, favorites, type, language and the other flags keep their default
     * values.
     */
    public static Channel copyExcludingBroadcasts(final Channel channel) {
        Channel copy = new Channel(channel.id, channel.channelNumber, channel.name, channel.isOnIPTVAvailable);
        copy.isReplayAvailable = channel.isReplayAvailable;
        copy.activation = channel.activation;
        copy.externalId = channel.externalId;
        copy.isOnTabletAvailable = channel.isOnTabletAvailable();
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Channel{");
        sb.append("channelNumber=").append(channelNumber);
        sb.append(", id=").append(id);
        sb.append(", externalId=").append(externalId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", isOnIPTVAvailable=").append(isOnIPTVAvailable);
        sb.append(", channelIdFo='").append(externalId).append('\'');
        sb.append(", isReplayAvailable=").append(isReplayAvailable);
        sb.append(", activation=").append(activation);
        sb.append(", isOnTabletAvailable=").append(isOnTabletAvailable);
        // Reads the field directly so that printing does not create an empty list, and shows the
        // size only when a list exists.
        if (broadcasts != null) {
            sb.append(", broadcastsSize=").append(broadcasts.size());
        }
        sb.append(", isSubscribed=").append(isSubscribed);
        sb.append(", isRecordable=").append(isRecordable);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; a new field must go
        // into both at the same position, or every later value is misread.
        dest.writeLong(this.id);
        dest.writeString(this.externalId);
        dest.writeString(this.name);
        dest.writeString(this.language);
        dest.writeLong(this.activation);
        dest.writeInt(this.replayAssetLifetime);
        // ChannelType is stored as its ordinal, with -1 for null, so reordering its constants
        // changes how earlier parcels are read.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // Booleans are stored as single bytes, 1 for true and 0 for false.
        dest.writeByte(this.isOnIPTVAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOnTabletAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReplayAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWebAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubscribed ? (byte) 1 : (byte) 0);
        // The raw flag is written, not isRecordable(), so the session and app-wide checks run
        // again on the receiving side.
        dest.writeByte(this.isRecordable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdultContent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.channelNumber);
        dest.writeInt(this.topPx);
        dest.writeInt(this.bottomPx);
    }

    /**
     * Reached only through CREATOR. Broadcasts and favorites are not in the parcel, so they start
     * null and become empty lists when first read.
     */
    private Channel(Parcel in) {
        this.id = in.readLong();
        this.externalId = in.readString();
        this.name = in.readString();
        this.language = in.readString();
        this.activation = in.readLong();
        this.replayAssetLifetime = in.readInt();
        int tmpType = in.readInt();
        // Turns the ordinal back into a constant, with -1 giving null.
        this.type = tmpType == -1 ? null : ChannelType.values()[tmpType];
        this.isOnIPTVAvailable = in.readByte() != 0;
        this.isOnTabletAvailable = in.readByte() != 0;
        this.isReplayAvailable = in.readByte() != 0;
        this.isWebAvailable = in.readByte() != 0;
        this.isSubscribed = in.readByte() != 0;
        this.isRecordable = in.readByte() != 0;
        this.isHd = in.readByte() != 0;
        this.isAdultContent = in.readByte() != 0;
        this.channelNumber = in.readInt();
        this.topPx = in.readInt();
        this.bottomPx = in.readInt();
    }
}
