/*
 * Supplies the list of video stores by trying a lazily built pair of sources, the store database
 * before the stores server, through the inherited findFirst. The source list is built on the first
 * populateSources call. Building the database source can throw a checked SQLException, which
 * passes through unchanged from that first access. A shared stateless extractor turns each
 * source's result into its store list on SUCCESS and into null otherwise.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

public final class VodStoreDataProvider extends DataProvider<VodStoreDataSource> {

	private final Lazy SOURCES$delegate;

	@Override
	@NonNull
	public List<VodStoreDataSource> populateSources() {
		return getSOURCES();
	}

	private final List<VodStoreDataSource> getSOURCES() {
		return (List) SOURCES$delegate.getValue();
	}

	@Nullable
	public final List<VoVodStore> requestListOfStores() {
		return (List) findFirst((Function1) VodStoreDataProvider.StoresExtractor.INSTANCE);
	}

	public VodStoreDataProvider(@NonNull final VodNetworkServiceProvider serviceProvider) {
		super();
		SOURCES$delegate = LazyKt.lazy((Function0) new Function0() {
			@Override
			public Object invoke() {
				return createSources();
			}

			@NonNull
			public final List<VodStoreDataSource> createSources() {
				try {
					// Mask 3 makes VodStoreDb use its default rules and DAO, so only
					// serviceProvider comes from outside.
					return CollectionsKt.listOf(new VodStoreDataSource[]{(VodStoreDataSource) new VodStoreDb(null, null, 3, null), (VodStoreDataSource) new VodStoresServer(serviceProvider)});
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			}
		});
	}

	// Rethrows a checked exception (such as the database's SQLException) without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Single stateless instance, created in the static block and reused by every
	 * requestListOfStores call; the 1 passed to Lambda is its arity.
	 */
	static final class StoresExtractor extends Lambda implements Function1 {
		public static final VodStoreDataProvider.StoresExtractor INSTANCE;

		@Override
		public Object invoke(Object source) {
			return invoke((VodStoreDataSource) source);
		}

		@Nullable
		public final List<VoVodStore> invoke(@NonNull VodStoreDataSource it) {
			DataSourceResult result = it.requestListOfStores();
			return Intrinsics.areEqual(result.getStatus(), DataSourceStatus.SUCCESS)?(List)result.getData():(List)null;
		}

		StoresExtractor() {
			super(1);
		}

		static {
			VodStoreDataProvider.StoresExtractor extractor = new VodStoreDataProvider.StoresExtractor();
			INSTANCE = extractor;
		}
	}
}
