package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.network.endpoint.EpgEndpoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Downloads the mini EPG (GET /epg without the full details) of one day from the given start for
 * the given channels, stores it in the epg table and marks those channels as synced in the guide
 * nodes of that day (made for the part of it that none covers). The state of the work goes to the
 * handler as GuideNodesSyncManager's dataLoadingInProgress / dataLoadingSucceeded /
 * dataLoadingFailed messages.
 */
final class SyncTask implements Runnable {

	private static final String LOG_TAG = TagLogger.makeTag(SyncTask.class);
	/** Broadcasts asked for in one request; a shorter page is the last one. */
	private static final int PAGE_SIZE = 500;

	private final long start;
	private final List<String> channelsId;
	private final Handler handler;

	SyncTask(long start, @NotNull List<String> channelsId, @NotNull Handler handler) {
		this.start = start;
		this.channelsId = channelsId;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(GuideNodesSyncManager.getDataLoadingInProgress());
		try {
			sync();
			handler.sendEmptyMessage(GuideNodesSyncManager.getDataLoadingSucceeded());
		} catch (Exception e) {
			TagLogger.error(LOG_TAG, "run# guide sync from " + start + " failed", e);
			handler.sendEmptyMessage(GuideNodesSyncManager.getDataLoadingFailed());
		}
	}

	/**
	 * Does the work on the calling thread and throws what fails.
	 */
	void sync() throws SQLException, ApiException {
		if (channelsId.isEmpty()) {
			return;
		}
		final long end = start + DateUtils.DAY_IN_MILLIS;
		final Context context = NetstreamApplication.getAppContext();
		final EpgEndpoint endpoint = EpgEndpointImpl.getInstance(context);
		final String channels = TextUtils.join(",", channelsId);

		final List<Broadcast> broadcasts = new ArrayList<>();
		List<Broadcast> page;
		int offset = 0;
		do {
			page = endpoint.getEPG(start, end, channels, PAGE_SIZE, offset, false);
			if (page == null) {
				break;
			}
			broadcasts.addAll(page);
			offset += page.size();
		} while (page.size() == PAGE_SIZE);
		TagLogger.debug(LOG_TAG, "sync# " + broadcasts.size() + " broadcasts from " + start + " for " + channelsId.size() + " channels");

		if (!broadcasts.isEmpty()) {
			((BroadcastDao) DaoManager.getDao(Broadcast.class)).insertAll(broadcasts);
		}

		final GuideViewNodeDao nodeDao = DaoManager.getDao(GuideNode.class);
		List<GuideNode> nodes = nodeDao.findInRange(start, end);
		// The part of the day before the stored nodes (all of a day outside them, another day of
		// the guide; the hours of yesterday before its node's last ones) gets a node of its own, so
		// the guide's pages read the day from the epg table.
		long covered = end;
		for (GuideNode node : nodes) {
			covered = Math.min(covered, node.getStartTime());
		}
		if (covered > start) {
			nodeDao.insertAll(java.util.Collections.singletonList(new GuideNode(start, covered)));
			nodes = nodeDao.findInRange(start, end);
		}
		for (GuideNode node : nodes) {
			nodeDao.addChannels(node, channelsId);
		}
	}
}
