/*
 * Loads a series' seasons when the Observable is subscribed. The local store id is looked up from
 * the external id, the seasons are fetched from the service provider, and the mapper converts them
 * to domain seasons paired with that store id. Each result list is logged, and any failure yields
 * an empty list instead of an error.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodSeason
import io.reactivex.Observable

class VodBcdSerieSeasonsLoadInteractor(private val serviceProvider: VodNetworkServiceProvider,
                                       private val networkMapper: VodSeasonNetworkMapper = VodSeasonNetworkMapper())
    : VodBcdSerieContract.SeasonsLoadInteractor {

    override fun loadSeasons(storeExternalId: String, seasonIds: List<String>): Observable<List<VoVodSeason>> {
        return Observable.fromCallable {
            TagLogger.error("TAG", "loadSeasons# ! Thread: ${Thread.currentThread()}")
            return@fromCallable loadStoreIdByExtId(storeExternalId)
        }
                .map { storeId -> return@map storeId to serviceProvider.getSerieSeasons(seasonIds, storeExternalId) }
                .map { (storeId, seasonsResponse) -> networkMapper.convertToDomain(storeId, seasonsResponse) }
                .doOnNext(SeasonsLogConsumer)
                .onErrorReturnItem(emptyList())
    }

    private fun loadStoreIdByExtId(storeExternalId: String): Long {
        val dao = DaoManager.getDao(VodStore::class.java) as VodStoreDao
        val voVodStore = dao.query(VodStoreSpecification(storeExternalId))
        // A store that is not found throws here, and loadSeasons turns that into an empty season
        // list.
        return voVodStore?.id ?: throw IllegalArgumentException("No store was found with id: $storeExternalId in order to get serie seasons!")
    }
}
