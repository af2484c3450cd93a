package com.alrimex.core.widget.popup.data;

/**
 * One row of a drop-down popup: an operation id with its title, or a divider between sections.
 */
public class PopupAdapterItem {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_DIVIDER = 1;

    private final int id;
    private final String title;
    private final int type;

    public PopupAdapterItem(int id, String title) {
        this(id, title, TYPE_ITEM);
    }

    public PopupAdapterItem(int id, String title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public static int typeDivider() {
        return TYPE_DIVIDER;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
