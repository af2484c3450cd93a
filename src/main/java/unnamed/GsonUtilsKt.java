package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\08\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u0010\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u001a2\u0010\u0004\u001a\u0002H\u0005\"\u0006\b\0\u0010\u0005\u0018\u0001*\u00020\u00062\u0006\u0010\u0002\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u0002H\u0005H\u0086\b\u00a2\u0006\u0002\u0010\u000b\u001a*\u0010\f\u001a\b\u0012\u0004\u0012\u0002H\u000e0\r\"\u0004\b\0\u0010\u000e*\u00020\u00032\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u0002H\u000e0\u0010\u001a\n\u0010\u0011\u001a\u00020\u0001*\u00020\u0012\u001a\n\u0010\u0013\u001a\u00020\u0001*\u00020\u0012\u00a8\u0006\u0014", d2 = {"isValid",
		"", "json", "Lcom/google/gson/JsonElement;", "deserialize", "T", "Lcom/google/gson/JsonDeserializationContext;",
		"Lcom/google/gson/JsonObject;", "key", "", "defaultValue",
		"(Lcom/google/gson/JsonDeserializationContext;Lcom/google/gson/JsonObject;Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/Object;",
		"flatArray", "", "D", "transform", "Lkotlin/Function1;", "isEmpty", "Lcom/google/gson/JsonArray;", "isNotEmpty", "core_release"})
public final class GsonUtilsKt
{
	private static final <T> T deserialize(@NotNull JsonDeserializationContext $receiver, JsonObject json, String key, T defaultValue)
	{
		Object result = defaultValue;
		JsonElement element = json.get(key);
		if (isPresent(element))
		{
			Intrinsics.reifiedOperationMarker(4, "T");
			result = $receiver.deserialize(element, (Type) Object.class);
		}

		return (T) result;
	}

	public static final boolean isPresent(@Nullable JsonElement json)
	{
		boolean valid;
		if (json != null && !json.isJsonNull())
		{
			valid = true;
		}
		else
		{
			valid = false;
		}

		return valid;
	}

	public static final boolean isNotEmpty(@NotNull JsonArray $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		return $receiver.size() > 0;
	}

	public static final boolean isEmpty(@NotNull JsonArray $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		return $receiver.size() == 0;
	}

	@NotNull
	public static final <D> List<D> flatArray(@NotNull JsonElement $receiver, @NotNull Function1<? super JsonElement, ? extends D> transform)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(transform, "transform");
		List<D> result = (List<D>) (new ArrayList<D>());
		if (isPresent($receiver))
		{
			JsonArray array = $receiver.getAsJsonArray();
			if (isPresent((JsonElement) array))
			{
				for (JsonElement item : array)
				{
					Intrinsics.checkNotNullExpressionValue(item, "it");
					result.add(transform.invoke(item));
				}
			}
		}

		return result;
	}
}
