package com.alrimex.ch.tv.android.model;

import org.jetbrains.annotations.NotNull;

/**
 * A category of a VOD list (a genre, or a kind of my movies): the local id (-1 when it has none),
 * the title shown and the id the content requests send.
 */
public final class VoVodCategory {

	private final long id;
	@NotNull
	private final String title;
	@NotNull
	private final String externalId;

	public VoVodCategory(long id, @NotNull String title, @NotNull String externalId) {
		this.id = id;
		this.title = title;
		this.externalId = externalId;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final String getTitle() {
		return title;
	}

	@NotNull
	public final String getExternalId() {
		return externalId;
	}
}
