package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Value object of a sport center event. start and end are epoch milliseconds; rented and
 * subscribed say how it may be watched (pay-per-view or by the channel subscription); wishlistId is
 * empty while the event is not on the wish list.
 */
public final class VoSportCenterEvent implements Parcelable {

	private final long id;
	@NotNull
	private final String externalId;
	@NotNull
	private final String title;
	@NotNull
	private final String description;
	@NotNull
	private final VoSportCenterLeague league;
	private final long start;
	private final long end;
	@NotNull
	private final VoSportCenterSport sport;
	private final boolean rented;
	private final boolean subscribed;
	private final boolean live;
	@NotNull
	private final String broadcastId;
	@NotNull
	private final String channelId;
	@NotNull
	private final String channelName;
	@NotNull
	private final List<VoSportCenterParticipant> participants;
	@NotNull
	private final String wishlistId;

	public VoSportCenterEvent(long id, @NotNull String externalId, @NotNull String title, @NotNull String description,
			@NotNull VoSportCenterLeague league, long start, long end, @NotNull VoSportCenterSport sport, boolean rented,
			boolean subscribed, boolean live, @NotNull String broadcastId, @NotNull String channelId,
			@NotNull String channelName, @NotNull List<VoSportCenterParticipant> participants, @NotNull String wishlistId) {
		this.id = id;
		this.externalId = externalId;
		this.title = title;
		this.description = description;
		this.league = league;
		this.start = start;
		this.end = end;
		this.sport = sport;
		this.rented = rented;
		this.subscribed = subscribed;
		this.live = live;
		this.broadcastId = broadcastId;
		this.channelId = channelId;
		this.channelName = channelName;
		this.participants = participants;
		this.wishlistId = wishlistId;
	}

	public final long getId() { return id; }

	@NotNull
	public final String getExternalId() { return externalId; }

	@NotNull
	public final String getTitle() { return title; }

	@NotNull
	public final String getDescription() { return description; }

	@NotNull
	public final VoSportCenterLeague getLeague() { return league; }

	public final long getStart() { return start; }

	public final long getEnd() { return end; }

	@NotNull
	public final VoSportCenterSport getSport() { return sport; }

	public final boolean getRented() { return rented; }

	public final boolean getSubscribed() { return subscribed; }

	public final boolean getLive() { return live; }

	@NotNull
	public final String getBroadcastId() { return broadcastId; }

	@NotNull
	public final String getChannelId() { return channelId; }

	@NotNull
	public final String getChannelName() { return channelName; }

	@NotNull
	public final List<VoSportCenterParticipant> getParticipants() { return participants; }

	@NotNull
	public final String getWishlistId() { return wishlistId; }

	@Override
	public String toString() {
		return "VoSportCenterEvent(externalId=" + externalId + ", title=" + title + ", start=" + start + ", end=" + end + ")";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(externalId);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeParcelable(league, flags);
		dest.writeLong(start);
		dest.writeLong(end);
		dest.writeParcelable(sport, flags);
		dest.writeInt(rented ? 1 : 0);
		dest.writeInt(subscribed ? 1 : 0);
		dest.writeInt(live ? 1 : 0);
		dest.writeString(broadcastId);
		dest.writeString(channelId);
		dest.writeString(channelName);
		dest.writeTypedList(participants);
		dest.writeString(wishlistId);
	}

	public static final Creator<VoSportCenterEvent> CREATOR = new Creator<VoSportCenterEvent>() {
		@Override
		public VoSportCenterEvent createFromParcel(Parcel in) {
			long id = in.readLong();
			String externalId = in.readString(), title = in.readString(), description = in.readString();
			VoSportCenterLeague league = in.readParcelable(VoSportCenterLeague.class.getClassLoader());
			long start = in.readLong(), end = in.readLong();
			VoSportCenterSport sport = in.readParcelable(VoSportCenterSport.class.getClassLoader());
			boolean rented = in.readInt() != 0, subscribed = in.readInt() != 0, live = in.readInt() != 0;
			String broadcastId = in.readString(), channelId = in.readString(), channelName = in.readString();
			List<VoSportCenterParticipant> participants = new ArrayList<>();
			in.readTypedList(participants, VoSportCenterParticipant.CREATOR);
			return new VoSportCenterEvent(id, externalId, title, description, league, start, end, sport, rented, subscribed,
					live, broadcastId, channelId, channelName, participants, in.readString());
		}

		@Override
		public VoSportCenterEvent[] newArray(int size) {
			return new VoSportCenterEvent[size];
		}
	};
}
