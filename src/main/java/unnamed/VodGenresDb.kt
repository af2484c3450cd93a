package unnamed

import com.alrimex.ch.tv.android.core.db.DaoManager
import com.alrimex.ch.tv.android.feature.vod.data.db.VodGenreDao
import unnamed.VodGenreDbModel
import unnamed.VodGenreByStoreSpecification
import com.alrimex.ch.tv.android.model.VoVodGenre
import com.alrimex.core.data.DataSourceResult
import com.alrimex.core.data.ResultStatus

class VodGenresDb() : VodGenresDataSource {
    /**
     * Reads only local storage; storeExternalId and moviesOnly are ignored.
     */
    override fun requestGenres(storeId: Long, storeExternalId: String, seriesOnly: Boolean, moviesOnly: Boolean): DataSourceResult<List<VoVodGenre>> {
        val vodGenreModelDao = DaoManager.getDao<VodGenreDao>(VodGenreDbModel::class.java)
        val genres = vodGenreModelDao.query(VodGenreByStoreSpecification(storeId, seriesOnly))
        // An empty result is reported as a failure, still carrying the empty list.
        return DataSourceResult(if (genres.isNotEmpty()) ResultStatus.SUCCESS else ResultStatus.FAILURE, genres)
    }
}
