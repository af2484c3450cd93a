/*
 * Adds bookmark-specific operations to LegacyDao for Long ids: bulk update, lookup by external id
 * and type, filtering by sync state, and deletion by external ids.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Bookmark;

import java.util.List;

import android.support.annotation.Nullable;

public interface BookmarkDao extends LegacyDao<Bookmark, Long> {

    int updateAll(List<Bookmark> bookmarks);

    @Nullable
    Bookmark queryByExternalIdAndType(String assetExternalId, String assetType);

    List<Bookmark> queryBySyncState(boolean syncState);

    int deleteByExternalIds(List<String> externalIds);

}
