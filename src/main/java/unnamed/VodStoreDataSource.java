/*
 * Contract for store lookups: a blocking list request that reports a status, and a deferred Single
 * lookup by external id.
 */
package unnamed;

import android.support.annotation.NonNull;
import io.reactivex.Single;

import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

public interface VodStoreDataSource {
	@NonNull
	DataSourceResult<List<VoVodStore>> requestListOfStores();

	@NonNull
	Single<Optional<VoVodStore>> requestStoreById(@NonNull String externalId);
}
