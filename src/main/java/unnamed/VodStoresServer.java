/*
 * Serves VOD stores from the network. requestListOfStores fetches the list from the service
 * provider and maps it to VoVodStore objects. It then replaces the local vod_store table through
 * the VodStoreDao, records the sync time, requests genres for each stored store and returns the
 * stored list as a SUCCESS result. Lookup of one store by external id always yields a failing
 * Single. The log tag is computed once at class load and shared through Companion.
 */
package unnamed;

import lombok.SneakyThrows;

import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VodStoresServer implements VodStoreDataSource {

	public static final Companion companion = new Companion(null);
	@NotNull
	private static final String logTag;
	private final VodNetworkServiceProvider serviceProvider;
	private final VodStoresNetworkMapper dataMapper;
	private final VodStoreDao db;
	private final VodGenresDataProvider genresProvider;

	static {
		String tag = TagLogger.makeTag(VodStoresServer.class);
		Intrinsics.checkExpressionValueIsNotNull(tag, "makeLogTag(VodStoresServer::class.java)");
		logTag = tag;
	}

   public static final class Companion {

	   private Companion() {
	   }

	   @NotNull
	   public final String getLogTag() {
		   return VodStoresServer.getLogTag();
	   }

	   public Companion(DefaultConstructorMarker marker) {
		   this();
	   }
   }

	@SneakyThrows
	public VodStoresServer(@NotNull VodNetworkServiceProvider serviceProvider) {
		super();
		Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
		this.serviceProvider = serviceProvider;
		this.dataMapper = new VodStoresNetworkMapper();
		// The DAO is looked up by the VodStore class and cast to VodStoreDao, so a DAO of another
		// type fails here with ClassCastException.
		LegacyDao dao = DaoManager.getDao(VodStore.class);
		Intrinsics.checkExpressionValueIsNotNull(dao, "DaoManager.getDao<VodSto…re>(VodStore::class.java)");
		this.db = (VodStoreDao) dao;
		this.genresProvider = new VodGenresDataProvider(this.serviceProvider);
	}

	@NotNull
	public static final String getLogTag() {
		return logTag;
	}

	@Override
	@NotNull
	@SneakyThrows
  public DataSourceResult<List<VoVodStore>> requestListOfStores() {
	TagLogger.debug(companion.getLogTag(), "Fetch stores from IB!");
	// The store list is fetched through getStores() and converted to domain objects before
	// anything is written.
	List storeDtos = serviceProvider.getStores();
	TagLogger.debug(companion.getLogTag(), "Convert stores to domain objects!");
	List<VoVodStore> stores = dataMapper.convertToDomain(storeDtos);
	TagLogger.debug(companion.getLogTag(), "Insert stores to domain objects!");
	// Stores missing from this response disappear from vod_store, because the insert clears the
	// table first.
	db.insert(stores);
	// This is set only after the insert returned, so a failed fetch or write keeps the previous
	// sync time.
	Preferences.setLong("last_vod_stores_sync", System.currentTimeMillis());
    // Mask 1 lets the specification argument take its default, and genres are then requested for
    // the stores as read back, using each one's id and external id.
    List<VoVodStore> dbStores = (List<VoVodStore>) Dao.DefaultImpls.queryAll(db, null, 1, null);
	for (VoVodStore store : dbStores) {
	   // mask 12 leaves the two flags at their default values
	   VodGenresDataProvider.requestGenres$default(genresProvider, store.getId(), store.getExternalId(), false, false, 12, null);
	}
    return new DataSourceResult(DataSourceStatus.SUCCESS, Dao.DefaultImpls.queryAll(db, null, 1, null));
  }

	@Override
	@NotNull
	public Single<Optional<VoVodStore>> requestStoreById(@NotNull String externalId) {
		Intrinsics.checkParameterIsNotNull(externalId, "externalId");
		// The Single fails on subscription, not here. externalId is only checked for null.
		Single<Optional<VoVodStore>> single = Single.create(NotImplementedSingle.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n\t\t\tit.on…! Not implemented!\"))\n\t\t}");
		return single;
		}
	}
