package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks its data sources in order (e.g. the local database first, then the server) and takes the
 * first answer.
 *
 * @param <S> type of the data sources
 */
public abstract class DataProvider<S> {

	/**
	 * @return the sources, in the order they are asked
	 */
	@NotNull
	public abstract List<S> populateSources();

	/**
	 * @param selector asks one source; null means that source has no answer
	 * @return the first non-null answer, or null when no source has one
	 */
	@Nullable
	public final <R> R findFirst(@NotNull Function1<? super S, ? extends R> selector) {
		for (S source : populateSources()) {
			R result = selector.invoke(source);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
}
