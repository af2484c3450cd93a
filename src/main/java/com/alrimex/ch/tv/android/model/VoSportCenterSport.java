package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value object of a sport: id, key (e.g. "football"), display name and image asset (may be null).
 */
public final class VoSportCenterSport implements Parcelable {

	private final long id;
	@NotNull
	private final String key;
	@NotNull
	private final String name;
	@Nullable
	private final String imageAsset;

	public VoSportCenterSport(long id, @NotNull String key, @NotNull String name, @Nullable String imageAsset) {
		this.id = id;
		this.key = key;
		this.name = name;
		this.imageAsset = imageAsset;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final String getKey() {
		return key;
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
		dest.writeString(key);
		dest.writeString(name);
		dest.writeString(imageAsset);
	}

	public static final Creator<VoSportCenterSport> CREATOR = new Creator<VoSportCenterSport>() {
		@Override
		public VoSportCenterSport createFromParcel(Parcel in) {
			return new VoSportCenterSport(in.readLong(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public VoSportCenterSport[] newArray(int size) {
			return new VoSportCenterSport[size];
		}
	};
}
