/*
 * Prepares the movie detail screen for one store. buildUi turns loaded VoBcdData into ViewVisitor
 * rows through VodBcdMovieUiBuilder, and loadDataForScreen hands fetching to a
 * VodBcdLoadInteractor built on the network service provider. The header's play label depends on
 * entitlement and on the bookmark, which drops back to a plain play label once the configured
 * watched percentage is reached. The store external id given at construction is shared by loading,
 * URL building and the builder.
 */
package unnamed

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoBcdData
import com.alrimex.ch.tv.android.model.BcdDomainClassesKt
import com.alrimex.ch.tv.android.model.DomainClassesKt
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class VodBcdMoviePresenterHelperImpl(
        private val resourcesProvider: PlatformResourcesProvider,
        private val storeExternalId: String,
        private val descTextCollapsingListener: (Int) -> Unit,
        networkParams: VodBcdNetworkObjectParams)
    : VodBcdMoviePresenterHelper {

    private val PLAY = resourcesProvider.getString(R.string.watchMovie)
    /**
     * The %s receives the resume position as HH:mm:ss, placed on its own line under the resume
     * label.
     */
    private val CONTINUE = resourcesProvider.getString(R.string.playFromPredefinedTime) + "\n%s"
    private val bcdLoader: BcdLoadInteractor<VoBcdData> = VodBcdLoadInteractor(networkParams.serviceProvider)
    private val pricePlanInfoFactory = VodBcdAssetPricePlanInfoFactory(resourcesProvider)
    private val imageFactory = VodBcdAssetImageFactory()

    /**
     * Genres are joined by the DomainClassesKt helper, while countries use Kotlin's default ", "
     * separator and are upper-cased, so [ch, de] becomes "CH, DE". The description-collapse
     * callback ignores its first argument and forwards only the expanded height to the listener.
     */
    override fun buildUi(headerCreator: VodBcdUiHeaderCreator, dividerCreator: VodBcdUiDividerCreator, bcdData: VoBcdData): List<ViewVisitor> {
        val genreString = DomainClassesKt.joinToString(bcdData.genre)
        val countryString = bcdData.countries.joinToString().toUpperCase()

        return VodBcdMovieUiBuilder(headerCreator, dividerCreator, resourcesProvider)
                .header(createBcdHeaderInfoInstanceHolder(bcdData, genreString, countryString), bcdData.bookmark)
                .details(TimeUtils2.formatMinutes(bcdData.duration),
                        bcdData.languages.joinToString(),
                        bcdData.description,
                        BcdDomainClassesKt.joinAge(bcdData.ageRating),
                        pricePlanInfoFactory.createPriceInfo(bcdData.pricePlanInfo),
                        pricePlanInfoFactory.createEntitlementInfo(bcdData.entitled, bcdData.pricePlanInfo, bcdData.entitlementInfo),
                        { _, expandedHeight: Int -> descTextCollapsingListener(expandedHeight) })
                .withContributors(bcdData.contributors)
                .storeExternalId(storeExternalId, bcdData.externalId, bcdData.genre)
                .build()
    }

    override fun loadDataForScreen(externalId: String): Observable<VoBcdData> {
        return bcdLoader.loadBcdDataById(storeExternalId, externalId)
    }

    /**
     * With store "s1" and asset "42", this gives <webBaseUrl>/#/vod/s1/overview/movie/42.
     */
    override fun createUrlHowToWatchAsset(data: BcdHowToWatchData): String {
        return "${NetstreamApplication.getInstance().webBaseUrl}/#/vod/$storeExternalId/overview/movie/${data.id}"
    }

    override fun createLogoUrl(bcdData: VoBcdData, storeLogoId: String): String {
        return imageFactory.buildLogoImageUrl(bcdData, storeLogoId)
    }

    /**
     * An asset counts as unsubscribed only when it is not entitled and its plan type is SVOD. An
     * unentitled asset on any other plan returns false here.
     */
    override fun checkUnsubscribed(bcdData: VoBcdData): Boolean {
        return !bcdData.entitled && bcdData.pricePlanInfo.planType == VodContentPricePlanType.SVOD.type
    }

    private fun createBcdHeaderInfoInstanceHolder(bcdData: VoBcdData,
                                                  genreString: String,
                                                  countryString: String): BcdMovieUiHeaderBasicInfoHolder {
        // Users without entitlement get an empty play label. For entitled users the bookmark first
        // passes through convertBookmark, so a nearly finished movie shows the plain play label.
        val playText = if (bcdData.entitled)
            formatPlayBtnText(convertBookmark(bcdData.bookmark.playPositionSec, bcdData.duration))
        else String.empty()

        return BcdMovieUiHeaderBasicInfoHolder(bcdData.externalId,
                imageFactory.buildCoverImageUrl(bcdData.coverImageId),
                bcdData.title,
                genreString,
                countryString,
                bcdData.productionYear,
                bcdData.duration,
                bcdData.entitled,
                playText,
                formatHowToWatchBtnText(bcdData),
                bcdData.streamingId,
                bcdData.validityTimeStamp)
    }

    /**
     * The bookmark is in seconds. It is multiplied by 1000L as a Long so large positions cannot
     * overflow Int, and 125 s becomes 125000 ms before formatting. A bookmark of zero or below
     * yields the plain play label.
     */
    private fun formatPlayBtnText(bookmark: Int): String {
        return if (bookmark > 0) {
            val formattedPlayPos = formatMillisToUtcString(bookmark * 1000L, "HH:mm:ss")
            String.format(CONTINUE, formattedPlayPos)
        } else {
            PLAY
        }
    }

    /**
     * An unsubscribed SVOD asset gets the full-info label. Every other case gets the rent label,
     * entitled assets included.
     */
    private fun formatHowToWatchBtnText(bcdData: VoBcdData): String {
        return if (checkUnsubscribed(bcdData))
            resourcesProvider.getString(R.string.openFullMovieInfo)
        else resourcesProvider.getString(R.string.rentFilm)
    }

    /**
     * A duration of zero or below skips the check, and the position comes back unchanged.
     */
    private fun convertBookmark(playPosition: Int, duration: Long): Int {
        if (duration > 0) {
            // The position is converted to milliseconds and set against duration as the
            // denominator. For example, 5400 s gives 5,400,000 × 100 / 6,000,000 = 90.
            val completedPercentage = Math.round((TimeUnit.SECONDS.toMillis(playPosition.toLong()) * 100).toDouble() / duration)
            // When the watched percentage reaches the configured threshold, the method returns 0.
            // formatPlayBtnText then shows the plain play label instead of a resume time.
            if (completedPercentage >= NetstreamApplication.dependencyFactory.configuredWatchedPercent) {
                return 0
            }
        }

        return playPosition
    }
}
