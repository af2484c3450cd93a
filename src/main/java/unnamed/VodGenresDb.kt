/*
 * Reads a store's cached VOD genres from the database, using the same store and series filter that
 * VodGenreServer writes with.
 */
package unnamed

import unnamed.VodGenreDbModel
import unnamed.VodGenreByStoreSpecification
import com.alrimex.ch.tv.android.model.VoVodGenre

class VodGenresDb() : VodGenresDataSource {
    override fun requestGenres(storeId: Long, storeExternalId: String, seriesOnly: Boolean, moviesOnly: Boolean): DataSourceResult<List<VoVodGenre>> {
        val vodGenreModelDao = DaoManager.getDao<VodGenreDao>(VodGenreDbModel::class.java)
        val genres = vodGenreModelDao.queryAll(VodGenreByStoreSpecification(storeId, seriesOnly))
        // An empty result is reported as FAILURE, while VodGenreServer reports an empty response
        // as SUCCESS.
        return DataSourceResult(if (genres.isNotEmpty()) DataSourceStatus.SUCCESS else DataSourceStatus.FAILURE, genres)
    }
}
