package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value object of a participant (team or player) of a sport center event.
 */
public final class VoSportCenterParticipant implements Parcelable {

	private final long id;
	@NotNull
	private final String name;
	@Nullable
	private final String imageAsset;

	public VoSportCenterParticipant(long id, @NotNull String name, @Nullable String imageAsset) {
		this.id = id;
		this.name = name;
		this.imageAsset = imageAsset;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final String getName() {
		return name;
	}

	@Nullable
	public final String getImageAsset() {
		return imageAsset;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(imageAsset);
	}

	public static final Creator<VoSportCenterParticipant> CREATOR = new Creator<VoSportCenterParticipant>() {
		@Override
		public VoSportCenterParticipant createFromParcel(Parcel in) {
			return new VoSportCenterParticipant(in.readLong(), in.readString(), in.readString());
		}

		@Override
		public VoSportCenterParticipant[] newArray(int size) {
			return new VoSportCenterParticipant[size];
		}
	};
}
