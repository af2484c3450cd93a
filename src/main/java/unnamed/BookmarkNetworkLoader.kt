/*
 * Fetches one asset's bookmark through the network provider as a VoBookmark, or a null bookmark
 * when none comes back.
 */
package unnamed

import com.alrimex.ch.tv.android.model.Bookmark
import com.alrimex.ch.tv.android.model.VoBookmark
import com.alrimex.ch.tv.android.network.service.provider.BookmarkNetworkServiceProvider
import io.reactivex.Observable
import io.reactivex.functions.Predicate

class BookmarkNetworkLoader(private val networkProvider: BookmarkNetworkServiceProvider, private val mapper: BookmarkNetworkMapper = BookmarkNetworkMapper()): BookmarkDataSource {
    /**
     * The provider call runs on subscription; the filter drops an empty list so it[0] is never
     * read, and defaultIfEmpty then emits the null bookmark. Only the first of several bookmarks
     * is converted.
     */
    @Suppress("RedundantLambdaArrow", "MoveLambdaOutsideParentheses")
    override fun requestBookmark(assetExternalId: String, assetType: String): Observable<VoBookmark> {
        // first and last parameters of getBookmark keep their defaults
        return Observable.fromCallable({ networkProvider.getBookmark(assetType = assetType, assetId = assetExternalId) })
                .filter(NonEmptyPredicate)
                .map { mapper.convertDto(it[0]) }
                .defaultIfEmpty(VoBookmark.createNullBookmark())
    }

    private object NonEmptyPredicate : Predicate<List<Bookmark>> {
        override fun test(it: List<Bookmark>): Boolean {
            return it.isNotEmpty()
        }
    }
}
