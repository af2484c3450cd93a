/*
 * Reads one favorite entry from a cursor row, returning null when DbHelper.getIdFromColumns yields
 * a negative id.
 */
package unnamed;

import android.database.Cursor;

import com.alrimex.ch.tv.android.model.ChannelType;
import com.alrimex.ch.tv.android.model.Favorite;

public final class FavoriteCursorMapper {

    private FavoriteCursorMapper() {
    }

    public static Favorite readFavorite(final Cursor cursor) {
        final Favorite favorite;
        // No column names are passed here, unlike the other mappers, which name their id column.
        final long id = DbHelper.getIdFromColumns(cursor, new String[0]);
        if (id < 0) {
            favorite = null;
        } else {
            favorite = new Favorite();
            favorite.setId(id);
            DbHelper.setExternalIdFromColumns(favorite, cursor);

            int columnNum;

            columnNum = cursor.getColumnIndex("name");
            if (columnNum != -1) {
                favorite.setName(cursor.getString(columnNum));
            }

            // Enum columns hold constant names, and valueOf throws when the stored text is null or
            // matches no constant. The name, list_type and channel_type columns are each optional.
            columnNum = cursor.getColumnIndex("list_type");
            if (columnNum != -1) {
                favorite.setType(Favorite.FavoriteType.valueOf(cursor.getString(columnNum)));
            }

            columnNum = cursor.getColumnIndex("channel_type");
            if (columnNum != -1) {
                favorite.setChannelType(ChannelType.valueOf(cursor.getString(columnNum)));
            }
        }

        return favorite;
    }
}
