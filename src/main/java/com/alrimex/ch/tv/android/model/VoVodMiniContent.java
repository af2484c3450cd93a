package com.alrimex.ch.tv.android.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Value object of a VOD movie or series as the lists show it: the local row id (-1 before it is
 * stored), its type, genres, cover image, title, the server's id and the id of its parent (the
 * serie of a season or episode).
 */
public final class VoVodMiniContent {

	private final long id;
	@NotNull
	private final ContentType contentType;
	@NotNull
	private final List<VoVodGenre> genres;
	private final String coverImageId;
	private final String title;
	private final String externalId;
	private final String parentId;

	public VoVodMiniContent(long id, @NotNull ContentType contentType, @NotNull List<VoVodGenre> genres, String coverImageId,
			String title, String externalId, String parentId) {
		this.id = id;
		this.contentType = contentType;
		this.genres = genres;
		this.coverImageId = coverImageId;
		this.title = title;
		this.externalId = externalId;
		this.parentId = parentId;
	}

	public final long getId() {
		return id;
	}

	@NotNull
	public final ContentType getContentType() {
		return contentType;
	}

	@NotNull
	public final List<VoVodGenre> getGenres() {
		return genres;
	}

	public final String getCoverImageId() {
		return coverImageId;
	}

	public final String getTitle() {
		return title;
	}

	public final String getExternalId() {
		return externalId;
	}

	public final String getParentId() {
		return parentId;
	}
}
