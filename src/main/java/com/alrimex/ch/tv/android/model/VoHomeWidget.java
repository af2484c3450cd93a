package com.alrimex.ch.tv.android.model;

import unnamed.WidgetType;

/**
 * A widget of the home screen: its type, title, id, position, size and filter, what the user may
 * do with it, whether it is shown, and (for store widgets) the VOD store it opens.
 */
public final class VoHomeWidget {

	private final WidgetType type;
	private final String title;
	private final String id;
	private final int position;
	private final int maxItems;
	private final VoFilter filter;
	private final boolean editable;
	private final boolean removable;
	private final boolean visible;
	private final String storeId;

	public VoHomeWidget(WidgetType type, String title, String id, int position, int maxItems, VoFilter filter,
			boolean editable, boolean removable, boolean visible, String storeId) {
		this.type = type;
		this.title = title;
		this.id = id;
		this.position = position;
		this.maxItems = maxItems;
		this.filter = filter;
		this.editable = editable;
		this.removable = removable;
		this.visible = visible;
		this.storeId = storeId;
	}

	public final WidgetType getType() {
		return type;
	}

	public final String getTitle() {
		return title;
	}

	public final String getId() {
		return id;
	}

	public final int getPosition() {
		return position;
	}

	public final int getMaxItems() {
		return maxItems;
	}

	public final VoFilter getFilter() {
		return filter;
	}

	public final boolean getEditable() {
		return editable;
	}

	public final boolean getRemovable() {
		return removable;
	}

	public final boolean getVisible() {
		return visible;
	}

	public final String getStoreId() {
		return storeId;
	}
}
