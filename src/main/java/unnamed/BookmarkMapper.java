/*
 * Builds a Bookmark from the current row of a Cursor. Each column is looked up by name and copied
 * only when the cursor's projection contains it, so a cursor with fewer columns leaves the other
 * fields as Bookmark.createBookmark set them. The cursor must already be on a row; its position is
 * not moved here.
 */
package unnamed;

import android.database.Cursor;

import com.alrimex.ch.tv.android.model.Bookmark;

public final class BookmarkMapper {

	private BookmarkMapper() {
	}

	public static Bookmark fromCursor(Cursor cursor) {
		final Bookmark bookmark = Bookmark.createBookmark();

		final int id = cursor.getColumnIndex("_id");
		if (id != -1) {
			bookmark.setId(cursor.getLong(id));
		}

		final int assetExternalId = cursor.getColumnIndex("asset_external_id");
		if (assetExternalId != -1) {
			bookmark.setAssetExternalId(cursor.getString(assetExternalId));
		}

		final int assetType = cursor.getColumnIndex("asset_type");
		if (assetType != -1) {
			bookmark.setAssetType(cursor.getString(assetType));
		}

		final int playPositionSeconds = cursor.getColumnIndex("play_position_seconds");
		if (playPositionSeconds != -1) {
			bookmark.setPlayPositionSeconds(cursor.getInt(playPositionSeconds));
		}

		final int mode = cursor.getColumnIndex("mode");
		if (mode != -1) {
			bookmark.setMode(cursor.getString(mode));
		}

		final int timestamp = cursor.getColumnIndex("timestamp");
		if (timestamp != -1) {
			bookmark.setTimestamp(cursor.getLong(timestamp));
		}

		final int synced = cursor.getColumnIndex("sync_state");
		if (synced != -1) {
			// The flag is true only when the stored integer is exactly 1, so 0, 2 or any other
			// value reads as not synced.
			bookmark.setSynced(cursor.getInt(synced) == 1);
		}

		final int assetId = cursor.getColumnIndex("asset_id");
		if (assetId != -1) {
			// A NULL asset_id never reaches setAssetId, so the bookmark keeps its initial asset id
			// instead of a number read from an empty column.
			if (!cursor.isNull(assetId)) {
				bookmark.setAssetId(cursor.getLong(assetId));
			}
		}

		return bookmark;
	}
}
