/*
 * Channel list loader that also gives each loaded channel its vertical pixel span in a grid of
 * equal-height rows.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;

public class PixelChannelGridLoader extends ChannelListLoader {
    /**
     * Read from resources once, when the class is first used.
     */
    private static final int rowHeightPx = NetstreamApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.channels_grid_cell_height);

    public PixelChannelGridLoader(Context context, String searchText, boolean replayOnly, boolean tabletOnly, boolean hdOnly, long favoriteListId) {
        super(context, searchText, replayOnly, tabletOnly, hdOnly, favoriteListId);
    }

    @Override
    protected void onChannelLoaded(int itemIndex, Channel channel) {
        // Rows are stacked edge to edge: with a 120 px row, index 3 gets top 360 and bottom 480.
        channel.topPx = itemIndex * rowHeightPx;
        channel.bottomPx = channel.topPx + rowHeightPx;
    }
}
