/*
 * Serves stores from the local database through a DAO, with a Rules check gating the list query.
 * The list request runs at once and marks an empty result as FAILURE. The by-id lookup is deferred
 * into a Single that queries only on subscription.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.alrimex.ch.tv.android.model.VoVodStore;

import java.sql.SQLException;
import java.util.List;

public final class VodStoreDb implements VodStoreDataSource {
	private final Rules rules;
	private final VodStoreDao dao;

	@NonNull
	public static final VodStoreDao getDao(VodStoreDb store) {
		return store.dao;
	}

	@Override
	@NonNull
	public DataSourceResult<List<VoVodStore>> requestListOfStores() {
		// When the database is disabled the list stays empty, so the result is FAILURE with an
		// empty list, the same as for an empty table.
		List entities = CollectionsKt.emptyList();
		if(this.rules.isDatabaseEnabled()) {
			List stored = Dao.DefaultImpls.queryAll(this.dao, null, 1, null);
			entities = stored;
		}

		boolean hasEntities = !entities.isEmpty();
		DataSourceStatus status = hasEntities?DataSourceStatus.SUCCESS:DataSourceStatus.FAILURE;
		return new DataSourceResult<>(status, entities);
	}

	@Override
	@NonNull
	public Single<Optional<VoVodStore>> requestStoreById(@NonNull final String externalId) {
		Single single = Single.create((SingleOnSubscribe) (new SingleOnSubscribe() {
			@Override
			public final void subscribe(@NonNull SingleEmitter it) {
				// Runs a fresh query on each subscription, using a VodStoreSpecification built
				// from externalId.
				it.onSuccess(OptionalKt.toOptional(VodStoreDb.getDao(VodStoreDb.this).query((Specification)(new VodStoreSpecification(externalId)))));
			}
		}));
		return single;
	}

	public VodStoreDb(@NonNull Rules rules, @NonNull VodStoreDao dao) {
		super();
		this.rules = rules;
		this.dao = dao;
	}

	// Default-argument constructor: bit 1 of the mask uses the default rules, bit 2 the VodStore DAO.
	public VodStoreDb(Rules rules, VodStoreDao dao, int mask, DefaultConstructorMarker marker) throws SQLException {
		this((mask & 1) != 0 ? (Rules) new RulesImpl() : rules,
				(mask & 2) != 0 ? (VodStoreDao) DaoManager.getDao(VodStore.class) : dao);
	}

	public VodStoreDb() throws SQLException {
		this(null, null, 3, null);
	}
}
