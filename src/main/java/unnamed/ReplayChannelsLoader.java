/*
 * Builds wrappers for the replay channel list. A channel is flagged when its replay has an
 * activation date or when it matches the selected external id. Filters come from the constructor,
 * and the shorter constructor passes no selection.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReplayChannelsLoader extends BaseAsyncLoader {

	private static final String TAG8 = TagLogger.makeTag(ReplayChannelsLoader.class);
	
	/**
	 * Projection read for each channel; it includes replay_activation_date, which the flag below
	 * depends on.
	 */
	private static final String[] CHANNEL_COLUMNS = new String[] { 
		"name",
		"replay_available",
		"replay_activation_date",
		"is_hd",
		"iptv_available",
		"tablet_available",
		"_id",
		"externalId",
		"sort_order",
		"language"
	};

    private final boolean tabletOnly;
    private final boolean hdOnly;
    private final String searchText;
    /**
     * Null when the shorter constructor is used, in which case only the activation date decides
     * the flag.
     */
    private final String selectedExternalId;


    @Override
	protected Object doLoadInBackground() throws SQLException, ApiException, Exception {
		return loadReplayChannels();
	}
	
	public ReplayChannelsLoader(Context context, String searchText, boolean tabletOnly, boolean hdOnly) {
		this(context, searchText, tabletOnly, hdOnly, null);
	}

    public ReplayChannelsLoader(Context context, String searchText, boolean tabletOnly, boolean hdOnly, String selectedExternalId) {
        super(context);
        this.tabletOnly = tabletOnly;
        this.hdOnly = hdOnly;
        this.searchText = searchText;
        this.selectedExternalId = selectedExternalId;
    }


	protected List<ChannelWrapper> loadReplayChannels() throws SQLException, ApiException {
        List<ChannelWrapper> data = new ArrayList<>(0);
		
		ChannelRepository channelRepository = DaoManager.getDao(Channel.class);
		List<Channel> channels = channelRepository.queryChannels(CHANNEL_COLUMNS, tabletOnly, true, hdOnly, searchText, -1);
		if(!channels.isEmpty()) {
			for(Channel channel : channels) {
                // A channel with activation date 0 is still flagged when it is the selected one.
                // Date 0 with a matching id gives true; date 0 with any other id gives false.
                boolean replayAvailable = channel.getReplayActivationDate() > 0 || channel.getExternalId().equals(selectedExternalId);
                data.add(new ChannelWrapper(channel, replayAvailable));
            }
		}
		
		return data;
	}
}
