/*
 * Tablet variant of the EPG navigator. Broadcast details are a fragment built from the EPG entry
 * and its source. Closing them removes that fragment, found by its tag, from the activity's
 * fragment manager.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Activity;
import android.app.Fragment;

import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment;

public final class EpgTabletNavigatorHelper extends EpgNavigatorHelper {
	private final Activity activity;

	public EpgTabletNavigatorHelper(@NotNull Activity activity) {
		super(activity);
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		this.activity = activity;
	}

	@NotNull
	public final Fragment createBcdFragment(@NotNull EpgOpenBcdNavigatorParams data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		BroadcastDetailsFragment fragment = BroadcastDetailsFragment.newInstance(data.getEpg(), data.getSource());
		// Throws IllegalStateException if the factory returned null, so callers always get a
		// fragment.
		Intrinsics.checkExpressionValueIsNotNull(fragment, "BroadcastDetailsFragment.newInstance(epg, source)");
		return (Fragment) fragment;
	}

	public final void closeBcd() {
		Fragment fragment = activity.getFragmentManager().findFragmentByTag(BroadcastDetailsFragment.TAG);
		// Does nothing when no fragment with that tag is attached, so calling closeBcd twice is
		// harmless.
		if(fragment != null){
			// commit() only schedules the removal; it runs asynchronously on the main thread.
			activity.getFragmentManager().beginTransaction().remove(fragment).commit();
		}
	}
}
