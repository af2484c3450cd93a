package unnamed;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

/**
 * Receives the channel row a user toggled in a favourite editor list (one method, so a lambda
 * serves).
 */
public interface FunctionalWrapperClickListener {
    void onWrapperClick(ChannelWrapper wrapper);
}
