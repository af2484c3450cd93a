/*
 * Background service that pushes locally unsynced bookmarks to the server and, for SYNC_ALL, then
 * pulls the server's broadcast bookmarks and merges them into the local database. doWakefulWork
 * dispatches on the command in the bundle. sendBookmarks marks each sent bookmark synced and
 * stores those, and syncBookmarks fetches the remote list and hands it to mergeBookmarks with all
 * local rows. isStopped is checked between steps, so a stopped service abandons work partway and
 * leaves the database as the last completed write left it.
 */
package com.alrimex.ch.tv.android.data.service;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.service.BookmarkService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiException;
import unnamed.BookmarkDao;
import unnamed.DaoManager;
import unnamed.TagLogger;

/**
 *  Sync service that fetched bookmarks from the server and store to the local SQLiteDatabase
 */
public class BookmarksSyncService extends WakefulIntentService {
    private static final String TAG2 = TagLogger.makeTag(BookmarksSyncService.class);

    /**
     * Command read from EXTRA_SYNC_COMMAND: send pending bookmarks, then fetch and merge the
     * server's list.
     */
    public static final int SYNC_ALL = 10;

    /**
     * Command that only sends pending bookmarks and never fetches.
     */
    public static final int SYNC_SEND_BOOKMARKS = 20;

    private static final String CLASS_NAME = BookmarksSyncService.class.getName();


    public BookmarksSyncService() {
        super(CLASS_NAME);
    }

    @Override
    void doWakefulWork(Bundle intent) throws ApiException, SQLException {
        if (!isStopped()) {
            // A missing command yields NO_COMMAND, which matches no case, so nothing runs.
            int command = intent.getInt(EXTRA_SYNC_COMMAND, NO_COMMAND);

            switch (command) {
                case SYNC_ALL:
                    // Sending first means the fetched server list already holds the bookmarks just
                    // sent; they are marked synced, match their local rows, and are not deleted as
                    // synced ids the server lacks.
                    sendBookmarks();
                    syncBookmarks();
                    break;
                case SYNC_SEND_BOOKMARKS:
                    sendBookmarks();
                    break;
            }
        }
    }

    @Override
    String getServiceName() {
        return CLASS_NAME;
    }

    /**
     * Sends every bookmark whose sync state is false and stores the ones that succeeded as synced.
     * A failure to get the DAO is logged and rethrown.
     */
    private void sendBookmarks() throws SQLException, ApiException {
        List<Bookmark> bookmarks;
        BookmarkDao dao ;
        try {
            dao = (BookmarkDao) DaoManager.getDao(Bookmark.class);
        } catch (SQLException e) {
            TagLogger.error(TAG2, "sendBookmarks# Error during communicating with DB occurred " + e.getMessage(), e);
            throw e;
        }

        if (!isStopped()) {
            bookmarks = dao.queryBySyncState(false);
            if (!bookmarks.isEmpty()) {

                List<Bookmark> syncedBookmarks = new ArrayList<>(0);
                // only a network error that aborts the loop is rethrown
                ApiException lastError = null;

                // Non-network ApiExceptions and IllegalStateExceptions are logged and the loop
                // moves on, so that bookmark stays unsynced and is retried on the next run.
                for (Bookmark bookmark : bookmarks) {
                    try {
                        if (!isStopped()) {
                            BookmarkService.getInstance(getApplicationContext()).sendBookmark(bookmark);
                            bookmark.setSynced(true);
                            syncedBookmarks.add(bookmark);
                        } else {
                            // Stopping mid-loop returns without storing the bookmarks already
                            // sent, so they stay unsynced locally and are sent again on the next
                            // run.
                            return;
                        }

                    } catch (ApiException e) {
                        if (e.getKind() == ApiException.ErrorKind.NETWORK) {
                            lastError = e;
                            TagLogger.error(TAG2, "sendBookmarks# Network error occurred, returning..." + e.getMessage(), e);
                            break;
                        }
                        TagLogger.error(TAG2, "sendBookmarks# Error during sending a bookmark to the server occurred " + e.getMessage(), e);
                    } catch (IllegalStateException e) {
                        TagLogger.error(TAG2, "sendBookmarks# Error during sending a bookmark to the server occurred " + e.getMessage(), e);
                    }
                }

                // Successes are stored before the network error is rethrown so they are not
                // resent. The error is rethrown even when none was stored, so SYNC_ALL does not
                // go on to the merge.
                if (!syncedBookmarks.isEmpty() && !isStopped()) {
                    dao.updateAll(syncedBookmarks);
                }
                if (lastError != null) {
                    throw lastError;
                }
            } else {
                TagLogger.debug(TAG2, "sendBookmarks# No locally stored bookmarks found, nothing to sync.");
            }
        }
    }

    /**
     * Calls getBookmark with "Broadcast", null and Integer.MAX_VALUE, then merges the result with
     * every local row. An IllegalStateException from the fetch is logged and skips the merge,
     * while ApiException and SQLException propagate to the caller.
     */
    private void syncBookmarks() throws ApiException, SQLException {
        TagLogger.debug(TAG2, "syncBookmarks# BookmarksSyncService: " + this);

        // Starts empty only so the variable is defined if the fetch fails; the merge is skipped in
        // that case, so an empty list is never merged as though the server had no bookmarks, which
        // would delete every synced local row.
        List<Bookmark> bookmarks = Collections.emptyList();
        Exception error = null;

        if (!isStopped()) {
            try {
                bookmarks = BookmarkService.getInstance(getApplicationContext())
                        .getBookmark("Broadcast", null, Integer.MAX_VALUE);

            } catch (IllegalStateException e) {
                error = e;
                TagLogger.error(TAG2, "syncBookmarks# Error during syncing a bookmark to the server occurred " + e.getMessage(), e);
            }

            if (!isStopped()) {
                if (error == null) {
                    final BookmarkDao dao = (BookmarkDao) DaoManager.getDao(Bookmark.class);
                    mergeBookmarks(dao, bookmarks, dao.queryForAll());
                }
            }
        }
    }

    /**
     * Matches bookmarks by asset external id. Local synced ids the server lacks are deleted,
     * unmatched server bookmarks are inserted, and matched synced ones are updated under the local
     * row id.
     */
    private void mergeBookmarks(BookmarkDao dao, List<Bookmark> remoteBookmarks, List<Bookmark> localBookmarks) throws SQLException {
        final int remoteBookmarksCount = remoteBookmarks.size();
        final int localBookmarksCount = localBookmarks.size();
        // The first list shrinks as server bookmarks are matched, so what remains are deletion
        // candidates; the copy keeps the original positions so its indexes line up with
        // localBookmarks.
        final List<String> localBookmarkExternalIds = new ArrayList<>(localBookmarksCount);
        final List<String> localBookmarkExternalIdsCopy = new ArrayList<>(localBookmarksCount);
        final List<Bookmark> remoteBookmarksToUpdate = new ArrayList<>();
        final List<Bookmark> remoteBookmarksToAdd = new ArrayList<>();

        for (int i = 0; i < localBookmarksCount; i++) {
            String externalId = localBookmarks.get(i).getAssetExternalId();
            localBookmarkExternalIds.add(externalId);
            localBookmarkExternalIdsCopy.add(externalId);
        }

        for (int k = 0; k < remoteBookmarksCount; k++) {
            Bookmark serverBookmark = remoteBookmarks.get(k);
            if (serverBookmark != null) {
                // Marked synced before saving, so rows taken from the server are not picked up and
                // sent back by the next sendBookmarks.
                serverBookmark.setSynced(true);
                final String assetIdToUpdate = serverBookmark.getAssetExternalId();
                // index only tells whether the id is still unmatched, while indexInOriginal
                // locates the local row. Example: local ids [a, b, c], server [b, c]. b gives
                // index 1 and original 1, leaving [a, c]; c gives index 1 and original 2, leaving
                // [a]; a is then deleted.
                final int index = localBookmarkExternalIds.indexOf(assetIdToUpdate);
                final int indexInOriginal = localBookmarkExternalIdsCopy.indexOf(assetIdToUpdate);
                // If the server sends one id twice and it occurs once locally, the second copy
                // finds it already removed and goes to the insert list.
                if (index > -1) {
                    serverBookmark.setId(localBookmarks.get(indexInOriginal).getId());
                    localBookmarkExternalIds.remove(index);
                    // a local bookmark whose send failed keeps its own position
                    if (localBookmarks.get(indexInOriginal).isSynced()) {
                        remoteBookmarksToUpdate.add(serverBookmark);
                    }
                } else {
                    remoteBookmarksToAdd.add(serverBookmark);
                }
            }
        }

        // A local bookmark whose send failed is not deleted either; the next run sends it again.
        for (Bookmark localBookmark : localBookmarks) {
            if (!localBookmark.isSynced()) {
                localBookmarkExternalIds.remove(localBookmark.getAssetExternalId());
            }
        }

        // Deletes run before inserts and updates, and each step is skipped once stopped, so a stop
        // can leave deletions done while inserts and updates wait for the next sync.
        if (!isStopped()) {
            if (!localBookmarkExternalIds.isEmpty()) {
                dao.deleteByExternalIds(localBookmarkExternalIds);
            }

            if (!isStopped()) {
                if (!remoteBookmarksToAdd.isEmpty()) {
                    dao.insertAll(remoteBookmarksToAdd);
                }

                if (!isStopped() && !remoteBookmarksToUpdate.isEmpty()) {
                    dao.updateAll(remoteBookmarksToUpdate);
                }
            }
        }
    }
}
