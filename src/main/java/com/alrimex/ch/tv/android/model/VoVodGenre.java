package com.alrimex.ch.tv.android.model;

import org.jetbrains.annotations.NotNull;

/**
 * Value object of a VOD genre of a store. The id is the local row id (-1 before the genre is
 * stored), the key the genre id of the server, the value its display name.
 */
public final class VoVodGenre {

	private final long id;
	@NotNull
	private final String key;
	@NotNull
	private final String value;
	private final long storeId;

	public VoVodGenre(long id, @NotNull String key, @NotNull String value, long storeId) {
		this.id = id;
		this.key = key;
		this.value = value;
		this.storeId = storeId;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final String getKey() {
		return key;
	}

	@NotNull
	public final String getValue() {
		return value;
	}

	public final long getStoreId() {
		return storeId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof VoVodGenre)) {
			return false;
		}
		VoVodGenre that = (VoVodGenre) other;
		return id == that.id && storeId == that.storeId && key.equals(that.key) && value.equals(that.value);
	}

	@Override
	public int hashCode() {
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + key.hashCode();
		result = 31 * result + value.hashCode();
		result = 31 * result + (int) (storeId ^ (storeId >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "VoVodGenre(id=" + id + ", key=" + key + ", value=" + value + ", storeId=" + storeId + ")";
	}
}
