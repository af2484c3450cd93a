package com.alrimex.ch.tv.android.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Value object of a VOD selection (a row of the Discover tab) of a store: the local row id (-1
 * before it is stored), its name, the server's id, the store's row id and its first contents.
 */
public final class VoVodSelection {

	private final long id;
	@NotNull
	private final String name;
	@NotNull
	private final String externalId;
	private final long storeId;
	@NotNull
	private final List<VoVodMiniContent> content;

	public VoVodSelection(long id, @NotNull String name, @NotNull String externalId, long storeId, @NotNull List<VoVodMiniContent> content) {
		this.id = id;
		this.name = name;
		this.externalId = externalId;
		this.storeId = storeId;
		this.content = content;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final String getName() {
		return name;
	}

	@NotNull
	public final String getExternalId() {
		return externalId;
	}

	public final long getStoreId() {
		return storeId;
	}

	@NotNull
	public final List<VoVodMiniContent> getContent() {
		return content;
	}
}
