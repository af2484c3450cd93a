package com.alrimex.ch.tv.android.model;

import org.jetbrains.annotations.NotNull;

/**
 * Value object of a VOD store, as the screens and the data sources hand it around. The id is the
 * local row id (-1 before the store is stored); the external id is the store id of the server.
 */
public final class VoVodStore {

	private final long id;
	@NotNull
	private final String name;
	@NotNull
	private final String description;
	@NotNull
	private final String contentProviderId;
	@NotNull
	private final String logoLightId;
	@NotNull
	private final String logoDarkId;
	private final boolean rentable;
	private final boolean purchasable;
	private final boolean wishable;
	private final boolean seriesActive;
	private final boolean currentlyEntitledWishable;
	@NotNull
	private final String externalId;

	public VoVodStore(long id, @NotNull String name, @NotNull String description, @NotNull String contentProviderId,
	                  @NotNull String logoLightId, @NotNull String logoDarkId, boolean rentable, boolean purchasable,
	                  boolean wishable, boolean seriesActive, boolean currentlyEntitledWishable, @NotNull String externalId) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.contentProviderId = contentProviderId;
		this.logoLightId = logoLightId;
		this.logoDarkId = logoDarkId;
		this.rentable = rentable;
		this.purchasable = purchasable;
		this.wishable = wishable;
		this.seriesActive = seriesActive;
		this.currentlyEntitledWishable = currentlyEntitledWishable;
		this.externalId = externalId;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final String getName() {
		return name;
	}

	@NotNull
	public final String getDescription() {
		return description;
	}

	@NotNull
	public final String getContentProviderId() {
		return contentProviderId;
	}

	@NotNull
	public final String getLogoLightId() {
		return logoLightId;
	}

	@NotNull
	public final String getLogoDarkId() {
		return logoDarkId;
	}

	public final boolean getRentable() {
		return rentable;
	}

	public final boolean getPurchasable() {
		return purchasable;
	}

	public final boolean getWishable() {
		return wishable;
	}

	public final boolean getSeriesActive() {
		return seriesActive;
	}

	public final boolean getCurrentlyEntitledWishable() {
		return currentlyEntitledWishable;
	}

	@NotNull
	public final String getExternalId() {
		return externalId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof VoVodStore)) {
			return false;
		}
		VoVodStore that = (VoVodStore) other;
		return id == that.id && rentable == that.rentable && purchasable == that.purchasable
				&& wishable == that.wishable && seriesActive == that.seriesActive
				&& currentlyEntitledWishable == that.currentlyEntitledWishable
				&& name.equals(that.name) && description.equals(that.description)
				&& contentProviderId.equals(that.contentProviderId) && logoLightId.equals(that.logoLightId)
				&& logoDarkId.equals(that.logoDarkId) && externalId.equals(that.externalId);
	}

	@Override
	public int hashCode() {
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + name.hashCode();
		result = 31 * result + description.hashCode();
		result = 31 * result + contentProviderId.hashCode();
		result = 31 * result + logoLightId.hashCode();
		result = 31 * result + logoDarkId.hashCode();
		result = 31 * result + (rentable ? 1 : 0);
		result = 31 * result + (purchasable ? 1 : 0);
		result = 31 * result + (wishable ? 1 : 0);
		result = 31 * result + (seriesActive ? 1 : 0);
		result = 31 * result + (currentlyEntitledWishable ? 1 : 0);
		result = 31 * result + externalId.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "VoVodStore(id=" + id + ", name=" + name + ", description=" + description
				+ ", contentProviderId=" + contentProviderId + ", logoLightId=" + logoLightId
				+ ", logoDarkId=" + logoDarkId + ", rentable=" + rentable + ", purchasable=" + purchasable
				+ ", wishable=" + wishable + ", seriesActive=" + seriesActive
				+ ", currentlyEntitledWishable=" + currentlyEntitledWishable + ", externalId=" + externalId + ")";
	}
}
