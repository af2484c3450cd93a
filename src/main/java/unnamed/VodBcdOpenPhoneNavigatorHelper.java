/*
 * Creates and shows the phone details fragment for a VOD item. createPhoneBcdFragment passes the
 * item's ids, content type string and animation arguments to BcdPhoneFragment. It also passes the
 * class name of the inner fragment to use, chosen by resolveBcdFragmentToOpen. showBcdFragment
 * then swaps that fragment into a container and pushes the change onto the back stack under the
 * given screen key, so pressing back restores the previous content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;
import com.alrimex.ch.tv.android.model.ContentType;

public final class VodBcdOpenPhoneNavigatorHelper {

	@NotNull
	public final Fragment createPhoneBcdFragment(@NotNull Context context, @NotNull VodOpenBcdNavigatorParams params) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(params, "params");
		OpenBcdArgs args = params.getArgs();
		return BcdPhoneFragment.Companion.newInstance(context, resolveBcdFragmentToOpen(args.getContentType()), args.getExternalId(), args.getParentExternalId(),
				args.getContentType().getType(), args.getStoreId(), args.getStoreLogoId(), args.getImageId(), params.getAnimationArgs());
	}

	public final void showBcdFragment(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, int containerId, @NotNull BcdAnimationArgs animationParams, @NotNull String screenKey) {
		Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
		Intrinsics.checkParameterIsNotNull(fragment, "fragment");
		Intrinsics.checkParameterIsNotNull(animationParams, "animationParams");
		Intrinsics.checkParameterIsNotNull(screenKey, "screenKey");
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Custom animations are set if either the enter or the exit flag is on, and then all four
		// transitions, including the pop ones, apply together; with both flags off, the default
		// transition is used.
		if (animationParams.isEnterAnimationEnabled() || animationParams.isExitAnimationEnabled()) {
			transaction.setCustomAnimations(R.anim.bcd_fragment_enter, R.anim.bcd_fragment_exit, R.anim.bcd_fragment_pop_enter, R.anim.bcd_fragment_pop_exit);
		}
		// Naming the back stack entry with screenKey lets it be popped by that name later;
		// commit() applies the transaction asynchronously.
		transaction.replace(containerId, fragment).addToBackStack(screenKey).commit();
	}

	private String resolveBcdFragmentToOpen(ContentType contentType) {
		String name;
		// ASSET selects the movie fragment, and every other content type selects the series
		// fragment.
		if (Intrinsics.areEqual(contentType, ContentType.ASSET)) {
			name = VodBcdMoviePhoneFragment.class.getName();
			Intrinsics.checkExpressionValueIsNotNull(name, "VodBcdMoviePhoneFragment::class.java.name");
		} else {
			name = VodBcdSeriePhoneFragment.class.getName();
			Intrinsics.checkExpressionValueIsNotNull(name, "VodBcdSeriePhoneFragment::class.java.name");
		}
		return name;
	}
}
