package unnamed

import com.alrimex.ch.tv.android.model.ContentType
import com.alrimex.ch.tv.android.model.VoVodSerieBcd
import io.reactivex.Observable

/**
 * What the series details presenters (tablet and phone) leave to their shared helper.
 */
interface VodBcdSeriePresenterHelper {
    fun restoreState(state: VodBcdSerieContract.State?)
    fun getState(baseState: BcdContract.BaseState): VodBcdSerieState
    fun getSelectedSeasonId(): String
    fun loadSerieBcdForScreen(externalId: String, parentId: String, contentType: ContentType): Observable<VoVodSerieBcd>
    fun buildUi(headerCreator: VodBcdUiHeaderCreator, dividerCreator: VodBcdUiDividerCreator, bcdData: VoVodSerieBcd): List<ViewVisitor>
    fun loadEpisodesForSelectedSeason()
    fun subscribeToEpisodeContainerClicks(episodesContainerClickListener: Observable<String>)
    fun getSeasonEpisodesObservable(): Observable<VodBcdSerieContract.View.EpisodeAdapterEvent>
    fun cleanup()
    fun createUrlHowToWatchAsset(serieExternalId: String, data: BcdHowToWatchData): String
    fun checkUnsubscribed(): Boolean
    fun formatHowToWatchBtnText(): String
}
