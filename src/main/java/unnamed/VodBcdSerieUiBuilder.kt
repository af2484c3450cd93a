/*
 * Collects a series page's sections through chained setter calls, then turns them into an ordered
 * list of visitors in build. Each setter stores one visitor and returns the builder, so sections
 * can be set in any order and unset ones are skipped. Season and details sections are assembled
 * here from raw model data and format strings read once from the resources provider at
 * construction.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodSeason
import com.alrimex.core.widget.text.ExpandableTextView

class VodBcdSerieUiBuilder(private val headerCreator: VodBcdUiHeaderCreator,
                           dividerCreator: VodBcdUiDividerCreator,
                           resourcesProvider: PlatformResourcesProvider)
    : VodBcdUiBuilder<VodBcdSerieUiBuilder>(resourcesProvider, dividerCreator, VodBcdSerieUiBuilder::class.java) {

    private var header: ViewVisitor? = null
    private var details: ViewVisitor? = null
    private var seasons: ViewVisitor? = null
    private var episodes: ViewVisitor? = null
    /**
     * The resource text gets a number appended, for example season 3 gives "<season text> 3".
     */
    private val seasonTitleStringRes = resourcesProvider.getString(R.string.season) + " %d"
    /**
     * The count goes in parentheses, for example four seasons give "<seasons text> (4)".
     */
    private val seasonsTitleStringRes = resourcesProvider.getString(R.string.seasons) + " (%d)"
    private val ageRatingTitleRes = resourcesProvider.getString(R.string.rating)
    private val genreTitleRes = resourcesProvider.getString(R.string.genre_title)
    private val releaseTitleRes = resourcesProvider.getString(R.string.release)

    fun header(externalId: String, coverImageUrl: String, title: String, genre: String,
               country: String, productionYear: String, howToWatchBtnText: String): VodBcdSerieUiBuilder {
        // headerCreator must be a SerieHeaderCreator, or this cast throws.
        header = (headerCreator as SerieHeaderCreator).createBcdHeader(externalId, coverImageUrl, title, genre, country, productionYear, howToWatchBtnText)
        return this
    }

    fun details(genre: String, countries: String, productionYear: String,
                duration: Long = 0, languages: String = "", description: String,
                ageRating: String = "", collapsed: (collapsedHeight: Int, expandedHeight: Int) -> Unit): VodBcdSerieUiBuilder {
        // Countries and year are joined into one release value, for example "France" and "2010"
        // give "France, 2010".
        val displayObject = buildDetailsDisplayObject(genre, countries + ", " + productionYear, ageRating, description)
        val listener = DetailsCollapseListener(collapsed)
        details = buildDetailsSection(displayObject, listener)
        return this
    }

    fun seasons(seasons: List<VoVodSeason>, selectedPos: EvaluateSelectedPositionCommand,
                checkSelection: CheckItemSelectionCommand, itemClick: OnItemClickCommand,
                saveRestore: SaveRestoreStateCommandComplex): VodBcdSerieUiBuilder {
        this.seasons = buildSeasonsSection(seasons, selectedPos, checkSelection, itemClick, saveRestore)
        return this
    }

    fun episodes(): VodBcdSerieUiBuilder {
        episodes = buildSeasonEpisodesSection()
        return this
    }

    /**
     * The output order is fixed no matter which setters ran first: header, seasons, then details,
     * episodes and similar, each preceded by its own divider. Calling build with nothing set
     * yields an empty list.
     */
    override fun build(): List<ViewVisitor> {
        val visitors = mutableListOf<ViewVisitor>()
        header?.let { visitors.add(it) }
        seasons?.let { visitors.add(it) }
        if (details != null) {
            visitors.add(dividerCreator.createDivider())
            visitors.add(details!!)
        }
        if (episodes != null) {
            visitors.add(dividerCreator.createDivider())
            visitors.add(episodes!!)
        }
        if (similar != null) {
            visitors.add(dividerCreator.createDivider())
            visitors.add(similar!!)
        }

        return visitors
    }

    private fun buildDetailsSection(details: BcdDetailsDisplayObject,
                                    listener: ExpandableTextView.ExpandableStateChangedListener): VodBcdSerieDetailsVisitor {
        return VodBcdSerieDetailsVisitor(details, listener)
    }

    private fun buildSeasonsSection(seasons: List<VoVodSeason>, selectedPos: EvaluateSelectedPositionCommand,
                                    checkSelection: CheckItemSelectionCommand, itemClick: OnItemClickCommand,
                                    saveRestore: SaveRestoreStateCommandComplex): ViewVisitor {
        val array = mutableListOf<ViewVisitor>()
        // Each season becomes one card visitor sharing the same selection commands, so all cards
        // agree on which one is selected.
        seasons.forEach { season ->
            val displayItem = SeasonDisplayItem(season.coverImageId, String.format(seasonTitleStringRes, season.number))
            array.add(VodBcdSerieSeasonVisitor(displayItem, selectedPos, checkSelection))
        }
        // The title counts the built cards, which equals the number of seasons passed in.
        val seasonsObject = SeasonsDisplayObject(array, String.format(seasonsTitleStringRes, array.size))
        return VodBcdSerieSeasonsVisitor(seasonsObject, selectedPos, itemClick, saveRestore)
    }

    private fun buildSeasonEpisodesSection(): EpisodesSection {
        return EpisodesSection()
    }

    private fun buildDetailsDisplayObject(genre: String, release: String, ageRating: String,
                                          description: String): BcdDetailsDisplayObject {
        val metadata = mutableListOf<Pair<String, String>>()
        // Rows are kept in a fixed order of genre, release and age rating; an empty age rating
        // still produces a row.
        metadata.add(0, Pair(genreTitleRes, genre))
        metadata.add(1, Pair(releaseTitleRes, release))
        metadata.add(2, Pair(ageRatingTitleRes, ageRating))

        return BcdDetailsDisplayObject(metadata, description)
    }
}
