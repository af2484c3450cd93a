/*
 * Keeps VOD stores in the vod_store table, with VodStoreDbMapper converting between VodStore rows
 * and VoVodStore objects. Reads take a Specification that must be a SelectionSpecification.
 * queryAll parses every matching row with VodStoreListFromMap, and query parses an optional single
 * row with VodStoreFirstFromMap. insert replaces the whole table inside a transaction and then
 * notifies observers of ContentContract.VodStoreColumns.CONTENT_URI through the application's
 * content resolver.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VodStoreDaoImpl extends BaseDaoImpl<VodStore, VoVodStore, Long> implements VodStoreDao {
	
	private final DatabaseHelper dbHelper;
	private final VodStoreDbMapper dataMapper;
	
	@Override
	@NotNull
	public List<VoVodStore> queryAll(@NotNull Specification specification) {
		Intrinsics.checkParameterIsNotNull(specification, "specification");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The cast throws ClassCastException for any other Specification type.
		Iterable dbModels = (Iterable) SqlUtilsKt.parseList(((SelectionSpecification) specification).toSelectionBuilder(DatabaseKt.select(db, "vod_store")), VodStoreListFromMap.INSTANCE);
		Collection<VoVodStore> domainModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbModels, 10));
		
		for (VodStore dbModel : (Iterable<VodStore>) dbModels) {
			domainModels.add(dataMapper.convertToDomain(dbModel));
		}
		
		return (List<VoVodStore>) domainModels;
	}
	
	@Override
	@Nullable
	public VoVodStore query(@NotNull Specification specification) {
		Intrinsics.checkParameterIsNotNull(specification, "specification");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		VodStore dbModel = (VodStore) SqlUtilsKt.parseOpt(
			((SelectionSpecification) specification).toSelectionBuilder(DatabaseKt.select(db, "vod_store")),
			VodStoreFirstFromMap.INSTANCE
		);
		// A null from parseOpt means no row matched, and it is returned as null rather than
		// mapped.
		return dbModel != null ? dataMapper.convertToDomain(dbModel) : null;
	}
	
	public VodStoreDaoImpl(@NotNull DatabaseHelper dbHelper, @NotNull VodStoreDbMapper dataMapper) {
		super();
		Intrinsics.checkParameterIsNotNull(dbHelper, "dbHelper");
		Intrinsics.checkParameterIsNotNull(dataMapper, "dataMapper");
		this.dbHelper = dbHelper;
		this.dataMapper = dataMapper;
	}
	
	@Override
	@NotNull
	public long[] insert(@NotNull List<VoVodStore> stores) {
		Intrinsics.checkParameterIsNotNull(stores, "stores");
		List<Long> idsList = new ArrayList<>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Insert replaces the table rather than merging into it. All existing rows are deleted
		// first, so an empty list leaves vod_store empty.
		// One transaction: a store read meanwhile (a details screen's, on another thread) finds the old rows or the new ones.
		db.beginTransaction();
		try {
			SqlUtilsKt.clear(db, "vod_store");

			for (VoVodStore store : stores) {
				Pair[] pairs = MapExtensionsKt.toVarargArray(dataMapper.convertFromDomain(store).getMap());
				idsList.add(Long.valueOf(DatabaseKt.insert(db, "vod_store", Arrays.copyOf(pairs, pairs.length))));
			}
			// This is reached only if every insert returned. Without it, endTransaction rolls back
			// the clear and the inserts, leaving the old rows.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		
		// This runs only after the transaction ends without an exception, so observers hear of the
		// change once the new rows are visible. An exception skips both the notification and the
		// returned ids.
		NetstreamApplication.getInstance().getApplicationContext().getContentResolver().notifyChange(ContentContract.VodStoreColumns.CONTENT_URI, null);
		// Ids come back in the same order as the stores list.
		return CollectionsKt.toLongArray((Collection) idsList);
	}
	
	public VodStoreDaoImpl() {
		// Mask 3 selects both defaults: the shared DatabaseHelper instance and a new
		// VodStoreDbMapperImpl.
		this((DatabaseHelper) null, (VodStoreDbMapper) null, 3, (DefaultConstructorMarker) null);
	}
	
	// Bits of the mask select which arguments fall back to their defaults.
	public VodStoreDaoImpl(DatabaseHelper dbHelper, VodStoreDbMapper dataMapper, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? DatabaseHelper.Companion.getInstance() : dbHelper, (mask & 2) != 0 ? (VodStoreDbMapper) (new VodStoreDbMapperImpl()) : dataMapper);
	}
}
