/*
 * Converts network Bookmark objects into VoBookmark values, either one at a time or as a list, and
 * turns a bookmark position into a progress percentage. The list overload hands each element to
 * the single overload, so the empty-id rule applies to each element separately.
 */
package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.VoBookmark;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class BookmarkNetworkMapper {

    @NotNull
    public final List<VoBookmark> convertDto(@NotNull List<? extends Bookmark> bookmarks) {
        List<VoBookmark> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookmarks, 10));

        for (Bookmark bookmark : bookmarks) {
            VoBookmark voBookmark = this.convertDto(bookmark);
            converted.add(voBookmark);
        }

        return converted;
    }

    @NotNull
    public final VoBookmark convertDto(@NotNull Bookmark bookmark) {
        VoBookmark result;
        // An empty asset external id yields the companion's null bookmark instead of a populated
        // one, so the caller gets a placeholder rather than an entry with no asset.
        if (bookmark.getAssetExternalId().length() == 0) {
            result = VoBookmark.Companion.createNullBookmark();
        } else {
            VoBookmark.Companion companion = VoBookmark.Companion;
            String assetExternalId = bookmark.getAssetExternalId();
            String assetType = bookmark.getAssetType();
            int playPositionSeconds = bookmark.getPlayPositionSeconds();
            String mode = bookmark.getMode();
            long timestamp = bookmark.getTimestamp();
            result = new VoBookmark(assetExternalId, assetType, playPositionSeconds, mode, timestamp, 0L, 32, null);
        }

        return result;
    }

    public final int convertBookmarkToProgress(int bookmarkPos, long duration) {
        int result = 0;
        if (duration > 0L) {
            long bookmark = (long)bookmarkPos;
            // Seconds are multiplied by 1000 to get milliseconds and by 100 to get a percent, so
            // duration is treated as milliseconds. For example, position 90 with duration 600000
            // gives 9000000 / 600000 = 15. The multiplication runs in long, so it does not
            // overflow int.
            long progress = Math.round(((double)(bookmark * (long)1000 * (long)100) / (double)duration));

            // A result at or above the application's maximum progress value is reported as 0, and
            // a duration of zero or less also leaves 0.
            result = progress >= NetstreamApplication.Companion.getMaxProgressValue() ? 0 : (int)progress;
        }

        return result;
    }

}
