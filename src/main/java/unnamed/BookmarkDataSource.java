package unnamed;

import com.alrimex.ch.tv.android.model.VoBookmark;

import io.reactivex.Observable;

/**
 * Where a title's bookmark is requested from (BookmarkNetworkLoader asks the backend).
 */
public interface BookmarkDataSource {
    Observable<VoBookmark> requestBookmark(String assetExternalId, String assetType);
}
