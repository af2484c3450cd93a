package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00002\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\n\u0010\u0005\u001a\u00020\u0001*\u00020\u0006\u001a\u0012\u0010\u0007\u001a\u00020\b*\u00020\u00022\u0006\u0010\t\u001a\u00020\n\u001a\u0015\u0010\u0007\u001a\u00020\b*\u00020\u000b2\u0006\u0010\t\u001a\u00020\nH\u0086\b\u001a\u0014\u0010\f\u001a\u00020\n*\u00020\u00022\b\b\u0001\u0010\r\u001a\u00020\n\u001a\r\u0010\u000e\u001a\u00020\u000f*\u00020\u0010H\u0086\b\u001a\n\u0010\u0011\u001a\u00020\u0002*\u00020\u0002\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0012", d2 = {"deviceId",
        "", "Landroid/content/Context;", "getDeviceId", "(Landroid/content/Context;)Ljava/lang/String;",
        "contentToString", "Landroid/os/Bundle;", "dimen", "", "resource", "", "Landroid/view/View;", "int", "id",
        "isOnline", "", "Landroid/net/ConnectivityManager;", "lookupActivityContext", "core_release"}
)
public final class ContextUtilsKt
{
	public static final float getDimensionFromView(@NotNull View $receiver, int dimen)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return getDimension2($receiver.getContext(), dimen);
	}

	public static final float getDimension2(@NotNull Context $receiver, int dimen)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return $receiver.getResources().getDimension(dimen);
	}

	public static final int getIntegerResource(@NotNull Context $receiver, @android.support.annotation.IntegerRes int id)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return $receiver.getResources().getInteger(id);
	}

	@NotNull
	public static final Context lookupActivityContext(@NotNull Context $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

		Context contextSearch = $receiver;
		while (((contextSearch instanceof ContextWrapper)) && ((((ContextWrapper) contextSearch).getBaseContext() instanceof ContextWrapper)))
		{
			contextSearch = ((ContextWrapper) contextSearch).getBaseContext();
			Intrinsics.checkExpressionValueIsNotNull(contextSearch, "contextSearch.baseContext");
		}

		return contextSearch;
	}

	@NotNull
	public static final String getDeviceId(@NotNull Context $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

		String androidId = Settings.Secure.getString($receiver.getContentResolver(), "android_id");
		Intrinsics.checkExpressionValueIsNotNull(androidId, "Settings.Secure.getStrin\u2026ttings.Secure.ANDROID_ID)");
		return androidId;
	}

	@NotNull
	public static final String contentToString(@NotNull Bundle $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

		StringBuilder b = new StringBuilder();
		b.append("Bundle Debug");
		String entry;
		for (String key : $receiver.keySet())
		{
			// Each value is appended to the builder; the composed text itself is not used
			entry = " key = " + b.append($receiver.get(key)) + " ";
		}

		String result = b.toString();
		Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
		return result;
	}

	public static final boolean isOnline(@NotNull ConnectivityManager $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return ($receiver.getActiveNetworkInfo() != null) && ($receiver.getActiveNetworkInfo().isConnected()) && ($receiver.getActiveNetworkInfo().isConnectedOrConnecting());
	}
}
