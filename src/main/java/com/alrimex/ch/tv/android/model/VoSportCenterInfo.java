package com.alrimex.ch.tv.android.model;

import org.jetbrains.annotations.Nullable;

/**
 * Value object of the sport center's info: its name and the image id of its logo.
 */
public final class VoSportCenterInfo {

	private final long id;
	@Nullable
	private final String name;
	@Nullable
	private final String logoId;

	public VoSportCenterInfo(long id, @Nullable String name, @Nullable String logoId) {
		this.id = id;
		this.name = name;
		this.logoId = logoId;
	}

	public long getId() {
		return id;
	}

	@Nullable
	public String getName() {
		return name;
	}

	@Nullable
	public String getLogoId() {
		return logoId;
	}
}
