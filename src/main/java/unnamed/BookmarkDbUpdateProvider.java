package unnamed;

import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.VoBookmark;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.sql.SQLException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Writes a bookmark into the bookmark table: the row of the same asset and type is updated, or a
 * new one inserted, and marked as not synced so the next sync sends it.
 */
public class BookmarkDbUpdateProvider {

    @Nullable
    private final BookmarkDao dao;

    public BookmarkDbUpdateProvider(@Nullable BookmarkDao dao) {
        this.dao = dao;
    }

    /**
     * Kotlin's default-argument constructor: bit 1 of mask leaves dao to the app's bookmark dao.
     */
    public BookmarkDbUpdateProvider(@Nullable BookmarkDao dao, int mask, @Nullable DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : dao);
    }

    private BookmarkDao dao() throws SQLException {
        return dao != null ? dao : (BookmarkDao) DaoManager.getDao(Bookmark.class);
    }

    public void updateBookmark(@NotNull VoBookmark voBookmark) throws SQLException {
        BookmarkDao bookmarkDao = dao();
        Bookmark bookmark = bookmarkDao.queryByExternalIdAndType(voBookmark.getAssetExternalId(), voBookmark.getAssetType());
        boolean exists = bookmark != null;
        if (!exists) {
            bookmark = new Bookmark(voBookmark.getAssetType(), voBookmark.getAssetExternalId(), voBookmark.getForeignAssetId());
        }
        bookmark.setPlayPositionSeconds(voBookmark.getPlayPositionSec());
        bookmark.setMode(voBookmark.getMode());
        bookmark.setTimestamp(voBookmark.getTimeStamp());
        bookmark.setSynced(false);
        if (exists) {
            bookmarkDao.update(bookmark);
        } else {
            bookmarkDao.insert(bookmark);
        }
    }
}
