package unnamed

import android.util.Log
import com.alrimex.ch.tv.android.config.NetstreamApplication
import unnamed.PlatformResourcesProvider
import unnamed.BcdContract
import unnamed.VodBcdSerieContract
import unnamed.VodBcdSerieState
import unnamed.VodBcdNetworkObjectParams
import unnamed.VodBcdSerieHelperObjectParams
import unnamed.VodBcdAssetImageFactory
import unnamed.VodBcdSeriePresenterHelper
import unnamed.VodBcdSerieEpisodesHelper
import unnamed.VodBcdSerieLoadInteractor
import unnamed.VodBcdSerieSeasonsLoadInteractor
import unnamed.BcdHowToWatchData
import unnamed.VodBcdUiDividerCreator
import unnamed.VodBcdUiHeaderCreator
import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoVodSeason
import com.alrimex.ch.tv.android.model.VoVodSerieBcd
import com.alrimex.ch.tv.android.model.joinAge
import com.alrimex.ch.tv.android.model.joinToString
import unnamed.SaveRestoreListScrollingPositionPresenterHelperImpl
import unnamed.ViewVisitor
import io.reactivex.Observable

/**
 * Encapsulates logic of basic Vod BCD Serie presenter.
 */
class VodBcdSeriePresenterHelperImpl(

    private val params: VodBcdSerieHelperObjectParams,
    private val resourcesProvider: PlatformResourcesProvider,
    networkParams: VodBcdNetworkObjectParams
) : VodBcdSeriePresenterHelper {

    private val serieDetailsLoader: VodBcdSerieLoadInteractor =
        VodBcdSerieLoadInteractor(networkParams.serviceProvider)
    private val seasonsLoader: VodBcdSerieSeasonsLoadInteractor =
        VodBcdSerieSeasonsLoadInteractor(networkParams.serviceProvider)

    /**
     * Index into seasons, shared by restoreState, buildUi, item clicks and the URL builder.
     */
    private var selectedSeasonPosition: Int = 0
    private val scrollingStateHelper: SaveRestoreListScrollingPositionPresenterHelperImpl =
        SaveRestoreListScrollingPositionPresenterHelperImpl()

    private val episodesHelper: VodBcdSerieEpisodesHelper =
        VodBcdSerieEpisodesHelper(resourcesProvider, networkParams)
    private var seasons: List<VoVodSeason> = emptyList()

    private var initialSelectedEpisodeId: String = String.EMPTY

    private val imageFactory = VodBcdAssetImageFactory()

    override fun restoreState(state: VodBcdSerieContract.State?) {
        state?.let {
            selectedSeasonPosition = it.selectedSeason
            scrollingStateHelper.restoreState(it.scrollingState)
        }
    }

    /**
     * @param baseState all page properties
     */
    override fun getState(baseState: BcdContract.BaseState): VodBcdSerieState {
        return VodBcdSerieState(
            baseState,
            selectedSeasonPosition,
            scrollingStateHelper.state
        )
    }

    override fun getSelectedSeasonId(): String {
        // Requires seasons to be loaded and the position in range; an empty list throws
        // IndexOutOfBoundsException.
        return seasons[selectedSeasonPosition].externalId
    }

    /**
     * Loads serie bcd for BCD screen.
     *
     * @param externalId id of a bcd asset (e.g. season or episode id)
     * @param parentId parent id of the bcd asset
     * @param contentType content type of the bcd asset
     */
    override fun loadSerieBcdForScreen(
        externalId: String,
        parentId: String,
        contentType: ContentType
    ): Observable<VoVodSerieBcd> {
        val seasonList: Observable<List<VoVodSeason>>
        // An episode only knows its season (parentId), so that season is loaded first to find the
        // serie id it belongs to. Other types skip the request with an empty list.
        if (contentType == ContentType.EPISODE) {
            // load selected episode season info
            seasonList = loadSerieSeasonsData(listOf(parentId))

            // Kept so the episode list can preselect this episode once the season's episodes load.
            initialSelectedEpisodeId = externalId
        } else {
            seasonList = Observable.just(emptyList())
        }
        // switchMap drops an unfinished serie load if the season list emits again, so only the
        // latest serie id is loaded.
        return seasonList
            .map { extractSerieIdWithSelectedSeasonId(contentType, externalId, parentId, it) }
            .doOnError { Log.e("VodBcdSerieHelper", "Failed to extract serie ids on ${Thread.currentThread()}") }
            .switchMap { (serieId, selectedSeasonId) ->
                serieDetailsLoader.loadSerieBcd(params.serieId, serieId)
                    .flatMap { populateSerieBcdInfoWithSeasonsInfo(it, selectedSeasonId) }
                    .doOnError { Log.e("VodBcdSerieHelper", "Failed to load serie bcd on ${Thread.currentThread()}") }
            }
    }

    /**
     *
     * @param headerCreator header creator
     * @param dividerCreator divider creator
     * @param bcdData bcd data
     */
    override fun buildUi(
        headerCreator: VodBcdUiHeaderCreator,
        dividerCreator: VodBcdUiDividerCreator,
        bcdData: VoVodSerieBcd
    ): List<ViewVisitor> {

        // A restored position can exceed the current season count, so it falls back to the first
        // season. An empty season list still fails on the next line.
        if (selectedSeasonPosition >= bcdData.seasons.size) {
            selectedSeasonPosition = 0
        }
        val selectedSeason: VoVodSeason = bcdData.seasons[selectedSeasonPosition]
        val genre: String = selectedSeason.genre.joinToString()
        val countries: String = selectedSeason.countries.toUpperCase()

        // The position is updated before anything else so that selectedPositionProvider reports
        // the clicked season on the next redraw.
        val itemClick = OnItemClickCommandImpl { position: Int ->
            selectedSeasonPosition = position
            val info = bcdData.seasons[position]
            params.detailsUpdater(
                info.externalId,
                info.genre.joinToString(),
                "${info.countries.toUpperCase()}, ${info.productionYear}",
                info.description,
                info.ageRating.joinAge()
            )
            episodesHelper.loadEpisodesData(info.externalId, info.number, params.serieId)
        }

        // Reads the field on each call rather than capturing it, so clicks and restores are
        // reflected.
        val selectedPositionProvider = SelectedPositionProvider { selectedSeasonPosition }
        val selectedPositionComparator = SelectedPositionComparator { index, position ->
            index == position
        }
        val saveRestoreCommand = scrollingStateHelper.createScrollingPositionCommand()

        val builder =
            VodBcdSerieUiBuilder(headerCreator, dividerCreator, resourcesProvider)
                .episodes()
                .seasons(
                    bcdData.seasons,
                    selectedPositionProvider,
                    selectedPositionComparator,
                    itemClick,
                    saveRestoreCommand
                )
                .header(
                    selectedSeason.externalId,
                    imageFactory.buildCoverImageUrl(bcdData.coverImageId),
                    bcdData.title,
                    genre,
                    countries,
                    bcdData.productionYear,
                    formatHowToWatchBtnText()
                )
                .details(
                    genre,
                    countries,
                    selectedSeason.productionYear,
                    description = selectedSeason.description,
                    ageRating = selectedSeason.ageRating.joinAge(),
                    collapsed = { _: Int, expandedHeight: Int ->
                        params.expandedHeightHandler(expandedHeight)
                    })
                .storeExternalId(
                    params.serieId, bcdData.externalId, bcdData.genre
                )
        return builder.build()
    }

    override fun loadEpisodesForSelectedSeason() {
        val selectedSeason: VoVodSeason = seasons[selectedSeasonPosition]

        episodesHelper.loadEpisodesData(
            selectedSeason.externalId,
            selectedSeason.number,
            params.serieId
        )
        // Empty unless the screen was opened on an episode.
        episodesHelper.initEpisodeExpandedSetWithId(initialSelectedEpisodeId)
    }

    override fun subscribeToEpisodeContainerClicks(episodesContainerClickListener: Observable<String>) {
        episodesHelper.subscribeToEpisodeContainerClicks(episodesContainerClickListener)
    }

    override fun getSeasonEpisodesObservable(): Observable<VodBcdSerieContract.View.EpisodeAdapterEvent> {
        return episodesHelper.seasonEpisodesObservable
    }

    override fun cleanup() {
        episodesHelper.cleanUp()
    }

    /**
     * Builds referenced asset url for web view of the tv tracker.
     *
     * @param serieExternalId serie external id.
     * @param data how to watch data object for asset loading.
     *
     * @return asset url for web view of the tv tracker.
     */
    override fun createUrlHowToWatchAsset(
        serieExternalId: String,
        data: BcdHowToWatchData
    ): String {
        // Produces, for example, tracker + "/#/vod/<serieId>/overview/series/<serieExternalId>/",
        // and the branch below then appends the asset id.
        val url = StringBuilder(
            NetstreamApplication.getInstance().webBaseUrl
                    + "/#/vod/"
                    + params.serieId
                    + "/overview/series/"
                    + serieExternalId
                    + "/"
        )
        when (data.contentType) {
            ContentType.SEASON -> url.append(data.id)
            ContentType.EPISODE -> url.append(getSelectedSeasonId()).append("/").append(data.id)
            else -> {
            }
        }

        return url.toString()
    }

    override fun checkUnsubscribed(): Boolean {
        // True only when episodes exist and there is no subscription. With no episodes the
        // how-to-watch text is used.
        return !episodesHelper.isAnyEpisodeEntitled() && episodesHelper.isAnyEpisodeAllowSubscription()
    }

    override fun formatHowToWatchBtnText(): String {
        return if (checkUnsubscribed()) resourcesProvider.getString(R.string.vod_bcd_season_subscribe_btn_text)
        else resourcesProvider.getString(
            R.string.vod_bcd_serie_how_to_watch_btn_text
        )
    }

    /**
     * Populates serie bcd object with loaded seasons info.
     */
    private fun populateSerieBcdInfoWithSeasonsInfo(
        bcd: VoVodSerieBcd,
        selectedSeasonId: String
    ): Observable<VoVodSerieBcd> {
        return bcd.seasons.map { season -> season.externalId }
            .let { ids -> loadSerieSeasonsData(ids) }
            .map { seasons ->
                if (selectedSeasonPosition == 0) {
                    selectedSeasonPosition = findSelectedSeasonPositionById(seasons, selectedSeasonId)
                }
                seasons
            }
            .map { seasons ->
                this.seasons = seasons
                // The serie's season entries are replaced by the fully loaded season objects.
                bcd.copy(seasons = seasons)
            }
    }

    private fun findSelectedSeasonPositionById(list: List<VoVodSeason>, selectedSeasonId: String): Int {
        // An empty id and an id with no match both select the first season.
        if (selectedSeasonId.isEmpty()) return 0
        list.forEachIndexed { index, season ->
            if (season.externalId == selectedSeasonId) return index
        }
        return 0
    }

    /**
     * Loads serie seasons info.
     *
     * @param seasonIds list of seasons ids
     */
    private fun loadSerieSeasonsData(seasonIds: List<String>): Observable<List<VoVodSeason>> {
        return seasonsLoader.loadSeasons(params.serieId, seasonIds)
    }

    /**
     * Extract serie season with selected season id in case if it isn't season BCD.
     *
     * @param type content type of BCD
     * @param externalId id of a bcd asset (e.g. season or episode id)
     * @param parentId parent id of the bcd asset
     * @param seasons list of loaded season data
     *
     * @return pair of serie season with selected season.
     */
    private fun extractSerieIdWithSelectedSeasonId(
        type: ContentType,
        externalId: String,
        parentId: String,
        seasons: List<VoVodSeason>
    ): Pair<String, String> {
        // A serie is its own id; for a season, parentId is already the serie id and externalId the
        // selected season. Any other type takes both from the first loaded season. With no season
        // loaded, selectedSeasonId is left empty, which later selects position 0.
        var serieId = if (type == ContentType.SERIE) externalId else parentId
        var selectedSeasonId = externalId
        if (type != ContentType.SEASON) {
            val season = seasons.firstOrNull()
            if (season != null) {
                serieId = season.seriesId
                selectedSeasonId = season.externalId
            } else {
                selectedSeasonId = String.EMPTY
            }
        }
        return serieId to selectedSeasonId
    }
}
