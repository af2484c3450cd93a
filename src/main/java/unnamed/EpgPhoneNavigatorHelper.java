/*
 * Phone variant of the EPG navigator. Broadcast details open as a separate activity through an
 * intent that carries the EPG entry and its source, and closing them finishes the current
 * activity.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Activity;
import android.content.Intent;

import com.alrimex.ch.tv.android.ui.activity.BroadcastDetailsActivity;

public final class EpgPhoneNavigatorHelper extends EpgNavigatorHelper {
	/**
	 * Kept as a separate copy because the parent's field is private.
	 */
	private final Activity activity;

	public EpgPhoneNavigatorHelper(@NotNull Activity activity) {
		super(activity);
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		this.activity = activity;
	}

	@NotNull
	public final Intent createBcdActivityIntent(@NotNull EpgOpenBcdNavigatorParams data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		// The EPG entry goes under the extra key "broadcast", the same key the base class uses in
		// its intents.
		Pair pair2 = new Pair<>("broadcast", data.getEpg());
		Pair pair3 = new Pair<>("source", data.getSource());
		return IntentBuilder.createIntent(activity, BroadcastDetailsActivity.class, new Pair[]{pair2, pair3});
	}

	public final void closeBcd() {
		// Ends the whole activity this helper was built with, not a single view inside it.
		activity.finish();
	}
}
