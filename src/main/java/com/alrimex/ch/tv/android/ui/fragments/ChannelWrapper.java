/*
 * Wraps a Channel with a checked flag so channel lists can carry selection state and travel
 * through a Parcel. Identity comes from the channel alone: equals and hashCode ignore the flag.
 * Two wrappers of one channel with different flags are therefore equal and collapse to one entry
 * in a HashSet. The static helpers gather channel ids from a list of wrappers.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.support.annotation.NonNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java.util.function.Predicate;

public class ChannelWrapper  implements Parcelable {

    private final Channel channel;
    private boolean checked;

    public static final Parcelable.Creator<ChannelWrapper> CREATOR = new Parcelable.Creator<ChannelWrapper>() {

        @Override
        public ChannelWrapper createFromParcel(Parcel in) {
            return new ChannelWrapper(in);
        }

        @Override
        public ChannelWrapper[] newArray(int size) {
            return new ChannelWrapper[size];
        }
    };

    public ChannelWrapper(Channel channel, boolean checked) {
        this.channel = channel;
        this.checked = checked;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the channel, then the flag as one
     * byte, where any non-zero value means checked.
     */
    private ChannelWrapper(Parcel in) {
        channel = in.readParcelable(Channel.class.getClassLoader());
        checked = in.readByte() != 0;
    }

    /**
     * The copy has its own flag, so checking it leaves the original unchanged.
     */
    public static ChannelWrapper copy(ChannelWrapper channelWrapper){
        return new ChannelWrapper(Channel.copyExcludingBroadcasts(channelWrapper.getChannel()), channelWrapper.isChecked());
    }

    /**
     * The list must not be null. An empty list gives an empty set, and a duplicate id is stored
     * once.
     */
    public static Set<Long> getIds(List<ChannelWrapper> channelWrappers) {
        Set<Long> ids = new HashSet<Long>();
        if (!channelWrappers.isEmpty()) {
            for (ChannelWrapper channelWrapper : channelWrappers) {
                ids.add(channelWrapper.getChannel().getId());
            }
        }
        return ids;
    }

    @NonNull
    public static String[] getExternalIds(List<ChannelWrapper> channels, Predicate<ChannelWrapper> predicate){
        String[] externalIds = null;
        if (channels != null && !channels.isEmpty()) {
            List<String> ids = new ArrayList<String>();
            for (ChannelWrapper f : channels) {
                if (predicate.test(f)) {
                    ids.add(f.getChannel().getExternalId());
                }
            }
            externalIds = ids.toArray(new String[ids.size()]);
        } else {
            externalIds = new String[0];
        }
        return externalIds;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Channel getChannel() {
        return channel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelWrapper)) {
            return false;
        }

        ChannelWrapper that = (ChannelWrapper) o;
        return channel.equals(that.channel);
    }

    @Override
    public int hashCode() {
        return channel.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelWrapper{" +
                " mChecked=" + checked +
                " mChannel=" + channel.toString() + " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(channel, 0);
        parcel.writeByte((byte) (checked ? 1 : 0));
    }
}
