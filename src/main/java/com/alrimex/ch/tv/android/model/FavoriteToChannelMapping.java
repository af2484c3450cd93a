/*
 * Pairs one favorite with one channel as a Parcelable value and compares pairs by the ids of both
 * sides. Both sides are parceled whole, channel first, and read back in that order.
 */
package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteToChannelMapping implements Parcelable {

    private Channel channel;
    private Favorite favorite;

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public int hashCode() {
        // Combines the favorite's id with the channel's own hashCode, widened to a Long and hashed
        // again; both sides must be set, or this throws NullPointerException.
        final int prime = 31;
        int result = 1;
        result = prime * result + Long.valueOf(favorite.getId()).hashCode();
        result = prime * result + Long.valueOf(channel.hashCode()).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof FavoriteToChannelMapping))
            return false;
        FavoriteToChannelMapping other = (FavoriteToChannelMapping) obj;
        // Equality looks only at the favorite id and the channel id, so two mappings built from
        // different objects with the same ids are equal.
        if (favorite.getId() != other.getFavorite().getId())
            return false;
        if (channel.getId() != other.getChannel().getId())
            return false;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Channel goes first, then favorite; the Parcel constructor reads them in the same order,
        // each with its own class loader.
        out.writeParcelable(channel, 0);
        out.writeParcelable(favorite, 0);
    }

    public static final Creator<FavoriteToChannelMapping> CREATOR = new Creator<FavoriteToChannelMapping>() {

        @Override
        public FavoriteToChannelMapping createFromParcel(Parcel in) {
            return new FavoriteToChannelMapping(in);
        }

        @Override
        public FavoriteToChannelMapping[] newArray(int size) {
            return new FavoriteToChannelMapping[size];
        }
    };

    public FavoriteToChannelMapping() {
    }

    public FavoriteToChannelMapping(Favorite favorite, Channel channel) {
        this.favorite = favorite;
        this.channel = channel;
    }

    private FavoriteToChannelMapping(Parcel in) {
        channel = in.readParcelable(Channel.class.getClassLoader());
        favorite = in.readParcelable(Favorite.class.getClassLoader());
    }
}
