/*
 * Builds the intent that opens SportCenterBcdActivity for one sport center event, passed as the
 * single extra "sport_center_event". The activity is supplied on each call, so the helper holds no
 * state.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Activity;
import android.content.Intent;

import com.alrimex.ch.tv.android.feature.sportcenter.bcd.ui.activity.SportCenterBcdActivity;

public final class SportCenterBcdTabletNavigatorHelper {

	@NotNull
	public final Intent createBcdDialogIntent(@NotNull Activity activity, @NotNull SportCenterOpenBcdNavigatorParams params) {
		// Both checks throw on null before any intent is built.
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		Intrinsics.checkParameterIsNotNull(params, "params");
		Pair pair = new Pair<>("sport_center_event", params.getSportCenterEvent());
		return IntentBuilder.createIntent(activity, SportCenterBcdActivity.class, new Pair[]{pair});
	}
}
