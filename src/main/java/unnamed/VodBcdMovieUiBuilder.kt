/*
 * Assembles the ordered list of view visitors for a movie's detail screen. Callers set the
 * optional parts through the chained header() and details() calls, then call build(), which skips
 * any part never set. The output order is the header, then a divider and the details section, then
 * whatever the base builder contributes. The detail rows pair titles, resolved once at
 * construction, with the values passed to details().
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoBookmark
import com.alrimex.core.widget.text.ExpandableTextView

/**
 * header() requires the headerCreator passed here to be a VodBcdMovieUiHeaderCreator, because it
 * casts to that type.
 */
class VodBcdMovieUiBuilder(private val headerCreator: VodBcdUiHeaderCreator, dividerCreator: VodBcdUiDividerCreator, resourcesProvider: PlatformResourcesProvider) : VodBcdUiBuilder<VodBcdMovieUiBuilder>(resourcesProvider, dividerCreator, VodBcdMovieUiBuilder::class.java) {
    private var header: ViewVisitor? = null
    private var details: ViewVisitor? = null
    private val durationTitleRes = resourcesProvider.getString(R.string.vod_bcd_duration_title)
    private val ageRatingTitleRes = resourcesProvider.getString(R.string.vod_bcd_age_rating_title)
    private val audioTitleRes = resourcesProvider.getString(R.string.vod_bcd_audio_title)

    override fun build(): List<ViewVisitor> {
        val visitors = arrayListOf<ViewVisitor>()
        // The header always comes first, so it stays at the top whether or not details exist.
        if (header != null) visitors.add(header!!)
        if (details != null) {
            // The divider is added only together with details, so it always sits right before them
            // and never dangles.
            visitors.add(dividerCreator.createDivider())
            visitors.add(details!!)
        }
        // The base builder's visitors always come after the movie-specific ones.
        visitors.addAll(super.build())
        return visitors
    }

    private fun buildDetailsSection(details: BcdDetailsDisplayObject, listener: ExpandableTextView.ExpandableStateChangedListener) = BcdDetailsVisitor(details, listener)

    fun details(duration: String = String.empty(), languages: String = String.empty(),
                description: String, ageRating: String = String.empty(),
                pricePlanTitleRes: String, pricePlanInfo: String,
                collapsed: (collapsedHeight: Int, expandedHeight: Int) -> Unit): VodBcdMovieUiBuilder {
        // Only onCollapsed is forwarded to the lambda. Calling details() again replaces the
        // earlier section.
        details = buildDetailsSection(buildDetailsDisplayObject(duration, languages, ageRating, pricePlanTitleRes, pricePlanInfo, description),
            object : ExpandableTextView.SimpleExpandableStateChangedListener() {
                override fun onCollapsed(collapsedHeight: Int, expandedHeight: Int) {
                    collapsed(collapsedHeight, expandedHeight)
                }
            })
        return this
    }

    fun header(basicBasicInfo: BcdMovieUiHeaderBasicInfoHolder, bookmark: VoBookmark): VodBcdMovieUiBuilder {
        header = (headerCreator as VodBcdMovieUiHeaderCreator).createBcdHeader(basicBasicInfo, bookmark)
        return this
    }

    /**
     * Rows keep a fixed order: duration, age rating, audio, then price plan. The first three are
     * added even when their values are empty. For example, ageRating defaults to empty and still
     * gets a row.
     */
    private fun buildDetailsDisplayObject(duration: String, languages: String, ageRating: String, pricePlanTitleRes: String, pricePlanInfo: String, description: String) =
        BcdDetailsDisplayObject(ArrayList<Pair<String, String>>().apply {
            add(0, Pair(durationTitleRes, duration))
            add(1, Pair(ageRatingTitleRes, ageRating))
            add(2, Pair(audioTitleRes, languages))
            // the price plan row is only shown when there is info for it
            if (!pricePlanInfo.isEmpty()) {
                add(3, Pair(pricePlanTitleRes, pricePlanInfo))
            }
        }, description)
}
