/*
 * Reads and writes VOD genres in the vod_genre table, with VodGenreDbMapper converting between
 * VodGenreDbModel rows and VoVodGenre objects. queryAll parses rows with VodGenreFromMap and then
 * maps them, and query builds on queryAll. insert adds rows one by one, and delete removes a
 * store's rows.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VodGenreDaoImpl extends BaseDaoImpl<VodGenreDbModel, VoVodGenre, Long> implements VodGenreDao {
	
	private final DatabaseHelper dbHelper;
	private final VodGenreDbMapper dataMapper;
	
	@Override
	@NotNull
	public List<VoVodGenre> queryAll(@NotNull Specification specification) {
		Intrinsics.checkParameterIsNotNull(specification, "specification");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The cast throws ClassCastException for any Specification that is not a
		// SelectionSpecification, which adapts the select over vod_genre.
		Iterable dbModels = (Iterable) SqlUtilsKt.parseList(((SelectionSpecification) specification).toSelectionBuilder(DatabaseKt.select(db, "vod_genre")), VodGenreFromMap.INSTANCE);
		// Capacity follows the row count when the parsed result is a Collection, otherwise 10.
		Collection<VoVodGenre> domainModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbModels, 10));
		
		for (VodGenreDbModel dbModel : (Iterable<VodGenreDbModel>) dbModels) {
			domainModels.add(dataMapper.convertToDomain(dbModel));
		}
		
		return (List<VoVodGenre>) domainModels;
	}
	
	/**
	 * The first genre the specification selects, or null when it selects none.
	 */
	@Override
	@Nullable
	public VoVodGenre query(@NotNull Specification specification) {
		// All matching rows are read and mapped before the first is taken.
		List<VoVodGenre> genres = queryAll(specification);
		return genres.isEmpty() ? null : genres.get(0);
	}

	public VodGenreDaoImpl(@NotNull DatabaseHelper dbHelper, @NotNull VodGenreDbMapper dataMapper) {
		super();
		Intrinsics.checkParameterIsNotNull(dbHelper, "dbHelper");
		Intrinsics.checkParameterIsNotNull(dataMapper, "dataMapper");
		this.dbHelper = dbHelper;
		this.dataMapper = dataMapper;
	}
	
	@Override
	@NotNull
	public Long[] insert(@NotNull Collection<VoVodGenre> genres, boolean isSerie) {
		Intrinsics.checkParameterIsNotNull(genres, "genres");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Long[] ids = new Long[genres.size()];
		int index = 0;
		
		for (VoVodGenre genre : genres) {
			// isSerie goes to the mapper with each genre, and the mapper builds the column map
			// that becomes the insert's pairs.
			Pair[] pairs = MapExtensionsKt.toVarargArray(dataMapper.convertFromDomain(genre, isSerie).getMap());
			ids[index] = DatabaseKt.insert(db, "vod_genre", Arrays.copyOf(pairs, pairs.length));
			index++;
		}
		
		// The loop fills every slot, so the filter keeps all ids, in the collection's iteration
		// order. No transaction surrounds the loop, so an exception midway leaves the earlier rows
		// inserted.
		return ArraysKt.filterNotNull(ids).toArray(new Long[0]);
	}
	
	@Override
	public void delete(long storeId) {
		// Removes each genre row whose storeId column equals the argument, which is bound as a
		// string parameter.
		dbHelper.getWritableDatabase().delete("vod_genre", " " + "storeId" + " = ? ", new String[] {
			String.valueOf(storeId)
		});
	}
	
	public VodGenreDaoImpl() {
		// Mask 3 sets bits 1 and 2, so the shared DatabaseHelper instance and a new
		// VodGenreDbMapper replace the two nulls.
		this((DatabaseHelper) null, (VodGenreDbMapper) null, 3, (DefaultConstructorMarker) null);
	}
	
	// Bits of the mask select which arguments fall back to their defaults.
	public VodGenreDaoImpl(DatabaseHelper dbHelper, VodGenreDbMapper dataMapper, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? DatabaseHelper.Companion.getInstance() : dbHelper, (mask & 2) != 0 ? new VodGenreDbMapper() : dataMapper);
	}
}
