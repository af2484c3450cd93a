/*
 * Holds a named favorite list of channels, filled from JSON through the Gson key annotations and
 * passed between Android components as a Parcelable. The channel objects live in a list beside a
 * separate array of channel ids: buildChannelIds derives such an array from the list, and
 * resetWithChannels refills the list from UI wrappers. Parceling writes each field in a fixed
 * order that the private Parcel constructor reads back, and on reading it also adds this favorite
 * to each restored channel's favorites. Validity checks, tablet-availability lookups and a
 * case-insensitive name sort serve callers that show or store the list.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.FieldMarker;
import unnamed.ClassReference;
import unnamed.FavoriteStore;
import android.support.annotation.Nullable;

@ClassReference(type = FavoriteStore.class)
public class Favorite implements Parcelable, IdentificationSettable<Long> {

    private static final String KEY_EXTERNAL_FAVORITE_ID = "listId";
    private static final String KEY_FAVORITE_LIST_TYPE = "listType";
    private static final String KEY_NAME = "name";
    private static final String KEY_CHANNEL_TYPE = "channelType";
    private static final String KEY_CHANNEL_IDS = "channelIds";

    /**
     * Rebuilds instances through the private Parcel constructor, so it depends on the field order
     * of writeToParcel.
     */
    public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
        @Override
        public Favorite createFromParcel(Parcel in) {
            return new Favorite(in);
        }

        @Override
        public Favorite[] newArray(int size) {
            return new Favorite[size];
        }
    };

    /**
     * Local id with no JSON key; isAllFavoriteDataValid requires it to be above zero.
     */
    @FieldMarker
    private long id;

    @SerializedName(value = KEY_EXTERNAL_FAVORITE_ID)
    private long externalId;

    @SerializedName(value = KEY_FAVORITE_LIST_TYPE)
    private FavoriteType type;

    @SerializedName(value = KEY_NAME)
    private String name;

    @SerializedName(value = KEY_CHANNEL_TYPE)
    private ChannelType channelType;

    @SerializedName(value = KEY_CHANNEL_IDS)
    private String channelIds[];

    /**
     * Channel objects of the list, kept apart from channelIds; the constructors start it empty, so
     * it is only null after setChannels(null).
     */
    @FieldMarker
    private List<Channel> channels;

    public Favorite() {
        channels = new ArrayList<>(0);
    }

    public Favorite(long id, FavoriteType type, String name) {
        channels = new ArrayList<>(0);
        this.id = id;
        this.type = type;
        this.name = name;
    }

    private Favorite(Parcel in) {
        channels = new ArrayList<>(0);
        id = in.readLong();
        externalId = in.readLong();
        // Enum values travel as ordinals with -1 standing for null, so reordering ChannelType
        // constants changes what stored parcels decode to.
        int ord = in.readInt();
        channelType = (ord == -1 ? null : ChannelType.values()[ord]);
        name = in.readString();
        channelIds = in.createStringArray();
        ord = in.readInt();
        type = (ord != -1 ? FavoriteType.values()[ord] : null);
        // Channels come after every scalar field, matching the last write in writeToParcel.
        in.readTypedList(channels, Channel.CREATOR);

        if (channels != null && !channels.isEmpty()) {
            // Restored channels point back at this instance, so each channel's favorites list
            // gains one entry for every favorite unparceled with it.
            for (Channel channel : channels) {
                channel.getFavorites().add(this);
            }
        }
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

    public FavoriteType getType() {
        return type;
    }

    public void setType(FavoriteType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    public String[] getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String[] channelIds) {
        this.channelIds = channelIds;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public boolean isContainOnTabletAvailableChannels() {

        // Scans in list order and stops at the first channel that reports tablet availability; an
        // empty list gives false.
        final int listSize = channels.size();
        for (int i = 0; i < listSize; ++i) {
            Channel item = channels.get(i);
            if (item.isOnTabletAvailable()) {
                return true;
            }
        }

        return false;
    }

    @Nullable
    public Channel getFirstOnTabletAvailableChannel() {

        final int listSize = channels.size();
        for (int i = 0; i < listSize; ++i) {
            Channel item = channels.get(i);
            if (item.isOnTabletAvailable()) {
                return item;
            }
        }

        // Reached when no channel qualifies, including when the list is empty.
        return null;
    }

    public void resetWithChannels(List<ChannelWrapper> channels) {
        // Reuses the existing list object when there is one, so anyone holding getChannels() sees
        // the new contents; only a null list is replaced, sized to the incoming wrappers.
        if (getChannels() == null) {
            setChannels(new ArrayList<Channel>(channels.size()));
        } else {
            getChannels().clear();
        }
        List<Channel> chList = getChannels();
        for (ChannelWrapper chWr : channels) {
            chList.add(chWr.getChannel());
        }
    }

    @Override
    public String toString() {
        return "FavoriteList{" +
                       "id='" + id + '\'' +
                       ", externalId='" + externalId + '\'' +
                       ", type='" + type + '\'' +
                       ", name='" + name + '\'' +
                       '}';
    }

    public long getExternalId() {
        return externalId;
    }

    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(externalId);
        // Order must mirror the Parcel constructor: id, externalId, channelType, name, channelIds,
        // type, channels.
        dest.writeInt(channelType == null ? -1 : channelType.ordinal());
        dest.writeString(name);
        dest.writeStringArray(channelIds);
        dest.writeInt(type != null ? type.ordinal() : -1);
        dest.writeTypedList(channels);
    }

    public boolean isFavoriteDataValid() {
        // TextUtils.isEmpty treats both null and "" as empty, so a blank name fails even when
        // channels are set.
        return channels != null && !TextUtils.isEmpty(name);
    }

    public boolean isAllFavoriteDataValid() {
        return isFavoriteDataValid() && id > 0;
    }

    public String[] buildChannelIds() {

        // An empty list throws instead of returning an empty array; for channels [A, B] the result
        // is {A's external id, B's external id}, in list order.
        if (channels.isEmpty()) {
            throw new IllegalArgumentException("Favorite list should contain at least a single channel!");
        }

        final String[] result = new String[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            result[i] = channels.get(i).getExternalId();
        }

        return result;
    }

    /**
     * Parcels as its ordinal; with USER as the only constant, any ordinal other than 0 fails on
     * reading.
     */
    public enum FavoriteType implements Parcelable {
        USER;

        public static final Creator<FavoriteType> CREATOR = new Creator<FavoriteType>() {
            @Override
            public FavoriteType createFromParcel(Parcel in) {
                // Indexes values() with the written ordinal, so an out-of-range int throws
                // ArrayIndexOutOfBoundsException.
                return values()[in.readInt()];
            }

            @Override
            public FavoriteType[] newArray(int size) {
                return new FavoriteType[size];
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

    public static List<Favorite> sort(List<Favorite> favorites) {
        // Sorts the given list in place and returns that same list; names are compared after
        // toLowerCase, so "abc" and "ABC" tie and a null name throws NullPointerException.
        Collections.sort(favorites, new Comparator<Favorite>() {
            @Override
            public int compare(Favorite fav1, Favorite fav2) {
                return fav1.name.toLowerCase().compareTo(fav2.name.toLowerCase());
            }
        });
        return favorites;
    }
}
