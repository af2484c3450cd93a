package com.alrimex.ch.tv.android.model;

import org.jetbrains.annotations.NotNull;

/**
 * The categories of my movies. The external id of rented and bought is the purchase type that
 * GET /vod/myvod filters on; the wish list is loaded by its own request.
 */
public enum VoVodMyMoviesType {
	RENTED("TVOD"),
	BOUGHT("EST"),
	WISHLIST("WISHLIST");

	@NotNull
	private final String externalId;

	VoVodMyMoviesType(@NotNull String externalId) {
		this.externalId = externalId;
	}

	@NotNull
	public final String getExternalId() {
		return externalId;
	}
}
