/*
 * Returns the bookmark position unchanged unless it equals the content duration or has reached the
 * configured watched percentage of it, in which case it returns 0 so playback does not resume from
 * a finished point.
 */
package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

public final class BookmarkPositionAdjustorByRule {
   private final int duration;

   public BookmarkPositionAdjustorByRule(int duration) {
      this.duration = duration;
   }

   public final int adjustBookmarkPositionByRule(int bookmarkPlayPos) {
      return this.isBookmarkEqualsDuration(bookmarkPlayPos, this.duration)
              || this.isBookmarkPosMoreThenConfiguredWatchedPercent(bookmarkPlayPos, this.duration) ? 0
              : bookmarkPlayPos;
   }

   private final boolean isBookmarkEqualsDuration(int $this$isBookmarkEqualsDuration, int duration) {
      return $this$isBookmarkEqualsDuration == duration;
   }

   private final boolean isBookmarkPosMoreThenConfiguredWatchedPercent(int playPositionSeconds, int duration) {
      // Widening duration to long keeps the product from overflowing int; e.g. duration 3600 with
      // a configured 90 percent gives a threshold of 3240, so a bookmark at 3240 or later becomes
      // 0.
      return playPositionSeconds >= (long) duration * NetstreamApplication.dependencyFactory.getConfiguredWatchedPercent() / 100;
   }
}
