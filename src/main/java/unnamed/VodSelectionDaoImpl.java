package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Reads and writes the vod_selection table and maps its rows to and from VoVodSelection. */
public final class VodSelectionDaoImpl extends BaseDaoImpl<SelectionRecord, VoVodSelection, Long> implements VodSelectionDao {

    private final DatabaseHelper dbHelper = DatabaseHelper.Companion.getInstance();
    private final VodSelectionDbMapper dataMapper = new VodSelectionDbMapperImpl();

    @NotNull
    @Override
    public List<VoVodSelection> queryAll(@NotNull Specification specification) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<SelectionRecord> rows = SqlUtilsKt.parseList(((SelectionSpecification) specification).toSelectionBuilder(DatabaseKt.select(db, "vod_selection")),
                new Function1<Map<String, ?>, SelectionRecord>() {
                    @Override
                    public SelectionRecord invoke(Map<String, ?> row) {
                        return new SelectionRecord(new HashMap<String, Object>(row));
                    }
                });
        List<VoVodSelection> selections = new ArrayList<>(rows.size());
        for (SelectionRecord row : rows) {
            selections.add(dataMapper.convertToDomain(row));
        }
        return selections;
    }

    @Nullable
    @Override
    public VoVodSelection query(@NotNull Specification specification) {
        List<VoVodSelection> selections = queryAll(specification);
        return selections.isEmpty() ? null : selections.get(0);
    }

    @NotNull
    @Override
    public Long[] insert(@NotNull Collection<VoVodSelection> selections) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Long[] ids = new Long[selections.size()];
        int index = 0;
        // One transaction: the selections read meanwhile (the store's overview reads the stored ones first) are all of them or none.
        db.beginTransaction();
        try {
            // A store's stored selections are all replaced: they are deleted once, before its first insert.
            Set<Long> stores = new HashSet<>();
            for (VoVodSelection selection : selections) {
                if (stores.add(selection.getStoreId())) {
                    db.delete("vod_selection", "storeId = ?", new String[] {String.valueOf(selection.getStoreId())});
                }
                Pair[] pairs = MapExtensionsKt.toVarargArray(dataMapper.convertFromDomain(selection).getMap());
                ids[index++] = DatabaseKt.insert(db, "vod_selection", pairs);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }
}
