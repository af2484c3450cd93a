/*
 * Answers genre lookups for a video store by trying a fixed, lazily built list of sources: the
 * local genre database first, then the genre server with its network mapper. The list is created
 * on the first populateSources call and reused after that, so the constructor does no source work
 * itself. requestGenres wraps the per-source query in a function that passes a source's data back
 * only when its status is SUCCESS and null otherwise, and hands that function to the inherited
 * findFirst.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.List;

public final class VodGenresDataProvider extends DataProvider<VodGenresDataSource> {

	private final Lazy SOURCES$delegate;

	@Override
	@NonNull
	public List<VodGenresDataSource> populateSources() {
		return getSOURCES();
	}

	private final List<VodGenresDataSource> getSOURCES() {
		return (List) SOURCES$delegate.getValue();
	}

	@NonNull
	public final List<VoVodGenre> requestGenres(final long storeId, @NonNull final String storeExternalId, final boolean seriesOnly, final boolean moviesOnly) {
		return (List) findFirst((Function1) new Function1() {
			@Override
			public Object invoke(Object source) {
				return fetchGenres((VodGenresDataSource) source);
			}

			@Nullable
			public final List<VoVodGenre> fetchGenres(@NonNull VodGenresDataSource it) {
				DataSourceResult result = it.requestGenres(storeId, storeExternalId, seriesOnly, moviesOnly);
				// Any status other than SUCCESS becomes null here, even if the result carries
				// data.
				return Intrinsics.areEqual(result.getStatus(), DataSourceStatus.SUCCESS) ? (List) result.getData() : (List) null;
			}
		});
	}

	public VodGenresDataProvider(@NonNull final VodNetworkServiceProvider serviceProvider) {
		super();
		SOURCES$delegate = LazyKt.lazy((Function0) new Function0() {
			@Override
			public Object invoke() {
				return createSources();
			}

			@NonNull
			public final List<VodGenresDataSource> createSources() {
				return CollectionsKt.listOf(new VodGenresDataSource[]{(VodGenresDataSource) new VodGenresDb(), (VodGenresDataSource) new VodGenreServer(serviceProvider, new VodGenreNetworkMapper())});
			}
		});
	}

	// Applies the defaults for seriesOnly (bit 4) and moviesOnly (bit 8) selected by the mask.
	@NonNull
	public static List requestGenres$default(VodGenresDataProvider provider, long storeId, String storeExternalId, boolean seriesOnly, boolean moviesOnly, int mask, Object marker) {
		// Example: mask 12 sets both bits, so the call becomes requestGenres(storeId,
		// storeExternalId, false, true) whatever flags were passed in.
		if((mask & 4) != 0) {
			seriesOnly = false;
		}
		if((mask & 8) != 0) {
			moviesOnly = true;
		}
		return provider.requestGenres(storeId, storeExternalId, seriesOnly, moviesOnly);
	}
}
