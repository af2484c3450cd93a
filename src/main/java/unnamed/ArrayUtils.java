package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Array helpers.
 */
public final class ArrayUtils {

	private ArrayUtils() {
	}

	/**
	 * The elements of first followed by those of second; a null array counts as empty. Used to put
	 * the arguments of a where part in the order of its ? placeholders.
	 */
	@Nullable
	public static String[] concat(@Nullable String[] first, @Nullable String[] second) {
		if (first == null || first.length == 0) {
			return second;
		}
		if (second == null || second.length == 0) {
			return first;
		}
		String[] result = new String[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}
}
