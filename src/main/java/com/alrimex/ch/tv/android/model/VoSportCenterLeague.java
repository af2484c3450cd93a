package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value object of a sport center league: id, name and the key of its image asset (may be null).
 */
public final class VoSportCenterLeague implements Parcelable {

	private final long id;
	@NotNull
	private final String name;
	@Nullable
	private final String imageAsset;

	public VoSportCenterLeague(long id, @NotNull String name, @Nullable String imageAsset) {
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
	public boolean equals(Object other) {
		if (!(other instanceof VoSportCenterLeague)) return false;
		VoSportCenterLeague that = (VoSportCenterLeague) other;
		return id == that.id && name.equals(that.name);
	}

	@Override
	public int hashCode() {
		return 31 * (int) (id ^ (id >>> 32)) + name.hashCode();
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

	public static final Creator<VoSportCenterLeague> CREATOR = new Creator<VoSportCenterLeague>() {
		@Override
		public VoSportCenterLeague createFromParcel(Parcel in) {
			return new VoSportCenterLeague(in.readLong(), in.readString(), in.readString());
		}

		@Override
		public VoSportCenterLeague[] newArray(int size) {
			return new VoSportCenterLeague[size];
		}
	};
}
