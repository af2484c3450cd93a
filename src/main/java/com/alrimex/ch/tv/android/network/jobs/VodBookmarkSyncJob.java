/*
 * Uploads locally stored bookmarks whose sync state is false, then deletes from local storage each
 * one the server accepted. This job does not override onInitializeTasks and never calls
 * restartPeriodicService, so each run happens only when it is scheduled from outside.
 */
package com.alrimex.ch.tv.android.network.jobs;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.service.BookmarkService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.BookmarkDao;
import unnamed.DaoManager;
import com.google.android.gms.gcm.TaskParams;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;

import static unnamed.TagLogger.debug;
import static unnamed.TagLogger.error;
import static unnamed.TagLogger.makeLogTag;
import static unnamed.TagLogger.warn;

/**
 * Work job for the background sync of bookmarks. The locally stored bookmarks are sent to the server
 * and the successfully sent ones are removed from the local storage
 */
public final class VodBookmarkSyncJob extends BaseFetcherJob {

    public static final Companion Companion = new Companion();

    private static final String LOG_TAG = makeLogTag(VodBookmarkSyncJob.class);

    @JvmField
    @NotNull
    public static final String TAG = makeLogTag(VodBookmarkSyncJob.class);

    @Override
    public int onRun(@NotNull final TaskParams taskParams) {
        warn(LOG_TAG, "onRun# #######Start syncing bookmarks#######");
        final BookmarkDao bookmarkDao;
        try {
            // A failed DAO lookup is logged and returned as RESULT_FAILURE instead of being
            // thrown, so nothing is sent.
            bookmarkDao = DaoManager.<BookmarkDao>getDao(Bookmark.class);
        } catch (SQLException e) {
            error(LOG_TAG, "onRun# Getting bookmark dao while vod bookmark syncing was failed due to " + e.getMessage(), e);
            return GcmNetworkManager.RESULT_FAILURE;
        }
        final List<Bookmark>              bookmarks               = bookmarkDao.queryBySyncState(false);
        // With no bookmarks, nothing is sent or deleted, and the run has succeeded.
        if (bookmarks.isEmpty()) {
            debug(LOG_TAG, "onRun# No locally stored bookmarks found, nothing to sync.");
            return GcmNetworkManager.RESULT_SUCCESS;
        }

        final List<Bookmark> syncedBookmarks = new ArrayList<>();

        // Each bookmark is sent on its own. An ApiException or IllegalStateException for one is
        // logged and skipped, so the rest are still sent and the failed one stays stored for a
        // later run. Any other exception reaches onRunTask and ends the run as a failure before
        // anything is deleted.
        for (int i = 0,l = bookmarks.size();i < l; i++) {
            final Bookmark bookmark = bookmarks.get(i);
            try {
                final BookmarkService bookmarkService =
                    BookmarkService.getInstance(getApplicationContext());
                bookmarkService.sendBookmark(bookmark);
                // Added only after sendBookmark returned, so this list holds exactly the accepted
                // bookmarks.
                syncedBookmarks.add(bookmark);
            } catch (ApiException exception) {
                error(LOG_TAG, "onRun# Error during syncing a bookmark to the server occurred " +
                           exception.getMessage(), exception);
            } catch (IllegalStateException illegalStateException) {
                error(LOG_TAG, "onRun# Error during syncing a bookmark to the server occurred " +
                           illegalStateException.getMessage(), illegalStateException);
            }
        }

        // Deletion is a single call after the loop. Example: with three bookmarks where the second
        // throws ApiException, the first and third are deleted and the second is kept.
        if (!syncedBookmarks.isEmpty()) {
            bookmarkDao.delete(syncedBookmarks);
        }
        // The result is success even when every send failed, as long as no other exception escaped
        // the loop.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Holds the log tag of the job
     */
    public static final class Companion {
        private Companion() {}

        private String getLOG_TAG() {return VodBookmarkSyncJob.LOG_TAG;}
    }
}
