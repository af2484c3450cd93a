package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.model.VoBookmark;

/**
 * Context independent mapper to convert from a [Bookmark] to a [VoBookmark] model and back.
 */
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u000e\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u0004\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/db/mapper/BookmarkDbMapper;",
        "", "()V", "convertFromDomain", "Lcom/alrimex/ch/tv/android/model/Bookmark;", "model",
        "Lcom/alrimex/ch/tv/android/model/VoBookmark;", "convertToDomain", "bookmark", "app_tbwRelease"})
public final class BookmarkMapper2 {
   @NotNull
   public final VoBookmark convertToDomain(@NotNull Bookmark bookmark) {
      String assetExternalId = bookmark.getAssetExternalId();
      String assetType = bookmark.getAssetType();
      int playPositionSeconds = bookmark.getPlayPositionSeconds();
      String mode = bookmark.getMode();
      long timestamp = bookmark.getTimestamp();
      // bit mask 32 leaves the sixth argument at its default value
      return new VoBookmark(assetExternalId, assetType, playPositionSeconds, mode, timestamp, 0L, 32, null);
   }

   @NotNull
   public final Bookmark convertFromDomain(@NotNull VoBookmark model) {
      Bookmark bookmark = new Bookmark(model.getAssetType(), model.getAssetExternalId(), model.getForeignAssetId());
      bookmark.setPlayPositionSeconds(model.getPlayPositionSec());
      bookmark.setMode(model.getMode());
      bookmark.setTimestamp(model.getTimeStamp());
      return bookmark;
   }
}
