/*
 * Grid view subclass that, when getMIsABCFilterApplied() reports true, writes its item click
 * listener straight into the AdapterView field through reflection, and that keeps a lazily built
 * map from view ids to views found under it.
 */
package com.alrimex.ch.tv.android.core.widget.stickyheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Workaround class to be able to override onItemClickListener.
 */
public final class ChannelsCABStickyHeaderGridView extends ChannelsStickyHeaderGridView {

    public ChannelsCABStickyHeaderGridView(Context context) {
        this(context, null, 0);
    }

    public ChannelsCABStickyHeaderGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelsCABStickyHeaderGridView(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);

        // After the normal setter runs, the listener is also written directly into AdapterView's
        // private mOnItemClickListener field, so that field holds exactly this listener whatever
        // the superclass setter stored; a missing field or denied access is rethrown as an
        // unchecked RuntimeException.
        if (getMIsABCFilterApplied()) {
            try {
                final Field fieldToChange = AdapterView.class.getDeclaredField("mOnItemClickListener");
                fieldToChange.setAccessible(true);
                fieldToChange.set(this, listener);
            } catch (final NoSuchFieldException e) {
                throw
                        new RuntimeException(e);
            } catch (final IllegalAccessException e) {
                throw
                        new RuntimeException(e);
            }
        }
    }

    /**
     * Checks the cache first and falls back to findViewById, then caches the result; a null result
     * is stored too, but get returns null for it again, so an id that is not found is looked up
     * anew on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Call this when the child views are replaced, otherwise findCachedView keeps returning the
     * views cached before.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Raw map keyed by boxed int ids; it stays null until the first findCachedView call.
     */
    private HashMap viewCache;
}
