package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.ui.activity.RemoteActivity;

/**
 * Abstact class of navigator helper for EPG.
 */
public abstract class EpgNavigatorHelper {
	/**
	 * Every Intent built here uses this activity as its context. The subclasses also keep their
	 * own reference to it.
	 */
	private final Activity activity;

	/**
	 * The constructor of EpgNavigatorHelper
	 * @param activity activity which is associated with navigation
	 */
	public EpgNavigatorHelper(@NotNull Activity activity) {
		this.activity = activity;
	}

    /**
	 * Helper method to create {@link Intent} for go to player
	 * @param data data for opening player activity. The data contains all necessary data to start StreamingActivity, like epg, broadcast time...
	 * @return Intent which can use in Android SDK's method startActivity
	 */
	@NotNull
	public final Intent createPlayerActivityIntent(@NotNull EpgOpenPlayerNavigatorParams data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		Context context = activity;
		// These keys must match the keys StreamingActivity reads back. Renaming one only here
		// silently drops that value.
		Pair[] extras = new Pair[]{
			new Pair<>("broadcast", data.getBroadcast()),
			new Pair<>("source", data.getSource()),
			new Pair("streaming_current_position", data.getStreamingCurrentPosition()),
			new Pair("start_stream_from_epoch", data.getStartStreamFromEpoch()),
			new Pair("time_Passed_to_play_video", data.getTimePassedToPlayVideo())};
		return IntentBuilder.createIntent(context, StreamingActivity.class, extras);
	}

	/**
	 * Helper method to create {@link Intent} for open remote activity
	 * @param data data for opening remote activity. The data contains all necessary data to start RemoteActivity, like epg, channel, time...
	 * @return Intent which can use in Android SDK's method startActivity
	 */
	@NotNull
	public final Intent createRemoteActivityIntent(@NotNull EpgOpenRemoteNavigatorParams data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		Context context = activity;
		// Only broadcast, channel and start second are passed. Unlike the player intent, no source
		// is forwarded.
		Pair[] extras = new Pair[]{
			new Pair<>("broadcast", data.getBroadcast()),
			new Pair<>("channel", data.getChannel()),
			new Pair<>("start_from_second", data.getStartFromSecond())};
		return IntentBuilder.createIntent(context, RemoteActivity.class, extras);
	}
}
