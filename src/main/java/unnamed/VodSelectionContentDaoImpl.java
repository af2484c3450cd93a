package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import kotlin.Pair;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.annotations.NotNull;

/** Writes the vod_content table. */
public final class VodSelectionContentDaoImpl implements VodSelectionContentDao {

    private final DatabaseHelper dbHelper = DatabaseHelper.Companion.getInstance();
    private final VodContentMapper mapper = new VodContentMapper();

    @NotNull
    @Override
    public long[] insert(@NotNull List<VoVodMiniContent> contents, long selectionId, long storeId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long[] ids = new long[contents.size()];
        int index = 0;
        // One transaction: a page read meanwhile (the selection's screen reads the stored contents first) finds all of them or none.
        db.beginTransaction();
        try {
            for (VoVodMiniContent content : contents) {
                db.delete("vod_content", "selectionId = ? AND externalId = ?", new String[] {String.valueOf(selectionId), content.getExternalId()});
                Pair[] pairs = MapExtensionsKt.toVarargArray(mapper.convertFromDomain(content, selectionId, storeId).getMap());
                ids[index++] = DatabaseKt.insert(db, "vod_content", pairs);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }
}
