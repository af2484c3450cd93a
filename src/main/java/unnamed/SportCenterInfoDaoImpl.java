package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

import java.util.HashMap;

import kotlin.Pair;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads and writes the sport_center_info table and maps its row to VoSportCenterInfo.
 */
public final class SportCenterInfoDaoImpl implements SportCenterInfoDao {

	private final SportCenterInfoMapper mapper = new SportCenterInfoMapper();

	@Override
	@Nullable
	public VoSportCenterInfo queryFirst(@NotNull Specification specification) {
		SQLiteDatabase db = DatabaseHelper.Companion.getInstance().getWritableDatabase();
		SportCenterInfo info = SqlUtilsKt.parseOpt(((SelectionSpecification) specification).toSelectionBuilder(
				DatabaseKt.select(db, ContentContract.SportCenterColumns.TABLE_NAME)),
				row -> new SportCenterInfo(new HashMap<String, Object>(row)));
		return info != null ? mapper.toDomain(info) : null;
	}

	@Override
	public void saveEntity(@NotNull SportCenterInfo info) {
		SQLiteDatabase db = DatabaseHelper.Companion.getInstance().getWritableDatabase();
		SqlUtilsKt.clear(db, ContentContract.SportCenterColumns.TABLE_NAME);
		Pair<String, Object>[] values = MapExtensionsKt.toVarargArray(info.getMap());
		DatabaseKt.insert(db, ContentContract.SportCenterColumns.TABLE_NAME, values);
	}
}
