/*
 * Opens VOD details on a tablet in one of two ways. One is an intent to VodBcdActivity whose
 * extras carry the item's ids and content type. The other is a fragment built by
 * BcdTabletFragment's factory from the same fields and an inner fragment class picked by content
 * type. The helper keeps no state, and all input comes from the arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.activity.VodBcdActivity;
import com.alrimex.ch.tv.android.model.ContentType;

public final class VodBcdOpenTabletNavigatorHelper {

	@NotNull
	public final Intent createBcdDialogIntent(@NotNull Context context, @NotNull OpenBcdArgs args) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(args, "args");
		// Capacity 6 matches the six strings put below; it is only a sizing hint.
		Bundle bundle = new Bundle(6);
		bundle.putString("external_id", args.getExternalId());
		bundle.putString("vod_parent_external_id", args.getParentExternalId());
		bundle.putString("vod_store_id", args.getStoreId());
		bundle.putString("vod_store_logo_id", args.getStoreLogoId());
		bundle.putString("vod_image_id", args.getImageId());
		bundle.putString("vod_asset_content_type", args.getContentType().getType());
		Intent intent = new Intent(context, VodBcdActivity.class);
		// putExtras copies the bundle's entries into the intent's extras.
		intent.putExtras(bundle);
		return intent;
	}

	@NotNull
	public final Fragment createBcdTabletFragment(@NotNull Context context, @NotNull VodOpenBcdNavigatorParams params) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(params, "params");
		BcdTabletFragment.Factory factory = BcdTabletFragment.factory;
		String bcdFragmentClass = extractFragmentClass(params.getArgs().getContentType());
		// Throws IllegalStateException if the class name is null.
		Intrinsics.checkExpressionValueIsNotNull(bcdFragmentClass, "extractFragmentClass(params.args.contentType)");
		return factory.create(context, bcdFragmentClass, params.getArgs().getExternalId(),
				params.getArgs().getParentExternalId(), params.getArgs().getContentType().toString(),
				params.getArgs().getStoreId(), params.getArgs().getStoreLogoId(), params.getArgs().getImageId());
	}

	private String extractFragmentClass(ContentType contentType) {
		// ASSET maps to the movie tablet fragment and any other content type to the series one,
		// the same split the phone helper uses.
		return Intrinsics.areEqual(contentType, ContentType.ASSET) ? VodBcdMovieTabletFragment.class.getName()
				: VodBcdSerieTabletFragment.class.getName();
	}
}
