package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoVodGenre;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.annotations.NotNull;

/**
 * Reads a page of a selection's contents with their genres (one row per content and genre, see
 * VodMoviesBySelectionSpecification) and links contents to genres in vod_content_genre.
 */
public final class VodSelectionContentGenreDaoImpl implements VodSelectionContentGenreDao {

    private final DatabaseHelper dbHelper = DatabaseHelper.Companion.getInstance();

    @NotNull
    @Override
    public List<VoVodMiniContent> query(@NotNull Specification specification) {
        SqlSpecification sql = (SqlSpecification) specification;
        Map<Long, VoVodMiniContent> contents = new LinkedHashMap<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql.toSqlQuery(), sql.selectionArgs());
        try {
            while (cursor.moveToNext()) {
                long contentId = cursor.getLong(cursor.getColumnIndexOrThrow("contentId"));
                long storeId = cursor.getLong(cursor.getColumnIndexOrThrow("storeId"));
                VoVodMiniContent content = contents.get(contentId);
                if (content == null) {
                    content = new VoVodMiniContent(contentId, ContentType.Companion.from(text(cursor, "contentType")),
                            new ArrayList<VoVodGenre>(), text(cursor, "coverImageId"), text(cursor, "title"),
                            text(cursor, "externalId"), text(cursor, "parentId"));
                    contents.put(contentId, content);
                }
                int genreColumn = cursor.getColumnIndexOrThrow("genreId");
                if (!cursor.isNull(genreColumn)) {
                    content.getGenres().add(new VoVodGenre(cursor.getLong(genreColumn), text(cursor, "key"), text(cursor, "value"), storeId));
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(contents.values());
    }

    @Override
    public int insert(@NotNull List<Pair<Long, Long>> genreToContent) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        for (Pair<Long, Long> link : genreToContent) {
            DatabaseKt.insert(db, "vod_content_genre", new Pair<String, Object>("genreId", link.getFirst()), new Pair<String, Object>("contentId", link.getSecond()));
            count++;
        }
        return count;
    }

    private static String text(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value != null ? value : "";
    }
}
