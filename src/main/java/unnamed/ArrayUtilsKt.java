package unnamed;

import android.util.LongSparseArray;
import android.util.SparseBooleanArray;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\0\n\u0002\u0010\u0011\n\0\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u001a'\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\b\b\0\u0010\u0002*\u00020\u0003*\n\u0012\u0006\u0012\u0004\u0018\u0001H\u00020\u0001\u00a2\u0006\u0002\u0010\u0004\u001a\n\u0010\u0005\u001a\u00020\u0006*\u00020\u0007\u001a\u001a\u0010\b\u001a\u00020\u0006\"\b\b\0\u0010\t*\u00020\u0003*\b\u0012\u0004\u0012\u0002H\t0\n\u00a8\u0006\u000b", d2 = {"asNotNull",
		"", "T", "", "([Ljava/lang/Object;)[Ljava/lang/Object;", "isEmpty", "", "Landroid/util/SparseBooleanArray;",
		"isNotEmpty", "E", "Landroid/util/LongSparseArray;", "core_release"})
public final class ArrayUtilsKt
{
	@NotNull
	public static final <T> T[] asNotNull(@NotNull T[] $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		boolean containsNull = false;
		int i = 0;

		for (int size = $receiver.length; i < size; ++i)
		{
			Object element = $receiver[i];
			if (element == null)
			{
				containsNull = true;
				break;
			}
		}

		if (containsNull)
		{
			throw new IllegalStateException("Cannot cast an array that contains null");
		}
		else
		{
			return $receiver;
		}
	}

	public static final boolean isEmpty(@NotNull SparseBooleanArray $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		return $receiver.size() == 0;
	}

	public static final <E> boolean isNotEmpty(@NotNull LongSparseArray<E> $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		return $receiver.size() > 0;
	}
}
