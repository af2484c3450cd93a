/*
 * Fetches the VOD genres of a store from the network, writes them through the genre DAO, and
 * answers with what the database then holds for that store, so callers receive stored rows rather
 * than the raw response.
 */
package unnamed

import unnamed.VodGenreDbModel
import unnamed.VodGenreByStoreSpecification
import unnamed.VodGenreNetworkMapper
import com.alrimex.ch.tv.android.model.VoVodGenre
import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto

class VodGenreServer(private val serviceProvider: VodNetworkServiceProvider,
                     private val mapper: VodGenreNetworkMapper = VodGenreNetworkMapper()
) : VodGenresDataSource {
    override fun requestGenres(storeId: Long, storeExternalId: String, seriesOnly: Boolean, moviesOnly: Boolean): DataSourceResult<List<VoVodGenre>> {
        val response: List<VodGenresDto> = serviceProvider.getGenres(storeExternalId, seriesOnly, moviesOnly)
        val genreDao: VodGenreDao = DaoManager.getDao<VodGenreDao>(VodGenreDbModel::class.java)

        // An empty response skips both the insert and the query and reports SUCCESS with an empty
        // list.
        return if (response.isEmpty()) {
            DataSourceResult(DataSourceStatus.SUCCESS, emptyList())
        } else {
            genreDao.insert(mapper.convertGenreDtoToDomain(response, storeId), seriesOnly)
            // The query filters by storeId and seriesOnly; moviesOnly only narrows the network
            // request.
            DataSourceResult(DataSourceStatus.SUCCESS, genreDao.queryAll(VodGenreByStoreSpecification(storeId, seriesOnly)))
        }
    }
}
