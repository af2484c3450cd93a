package com.alrimex.ch.tv.android.feature.tvguide.phone.ui.timeline.interactor;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Keeps a time line's centered item position across a view state save and restore, wrapping the
 * view's own state.
 */
public final class TimeLineSaveRestoreInteractor {

    private static final String KEY_SUPER_STATE = "super_state";
    private static final String KEY_POSITION = "centered_item_pos";

    private int savedPosition;

    public void savePosition(int position) {
        savedPosition = position;
    }

    public int getSavedPosition() {
        return savedPosition;
    }

    /**
     * @return the view's own state together with the position saved last
     */
    public Parcelable saveState(Parcelable superState) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, superState);
        bundle.putInt(KEY_POSITION, savedPosition);
        return bundle;
    }

    /**
     * Takes the position back out of a state made by saveState.
     *
     * @return the view's own state
     */
    public Parcelable restoreState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            return state;
        }
        Bundle bundle = (Bundle) state;
        savedPosition = bundle.getInt(KEY_POSITION);
        return bundle.getParcelable(KEY_SUPER_STATE);
    }
}
