package unnamed

import com.alrimex.ch.tv.android.model.Broadcast
import com.alrimex.ch.tv.android.model.VoEpg
import com.alrimex.ch.tv.android.model.VoFilter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Loads a home screen programme widget's broadcasts off the main thread: the first limit of those
 * running in the filter's time window, handed to success on the UI thread. Failures go to failed.
 */
class HomeEpgsInteractor(
        private val filter: VoFilter,
        private val limit: Int,
        private val serviceProvider: EpgNetworkServiceProvider
) : HomeEpgsContract.Interactor {

    private val mapper = BroadcastActionFactory()

    override fun requestEpgs(success: (List<VoEpg>) -> Unit, failed: (Throwable) -> Unit) {
        doAsync(failed) {
            val broadcasts = serviceProvider.getEPG2(filter.start, filter.end, null, 0, limit, false)
            // Stored as the guide's sync stores them: the details a tile opens read the epg table.
            if (broadcasts.isNotEmpty()) (DaoManager.getDao(Broadcast::class.java) as BroadcastDao).insertAll(broadcasts)
            val epgs = broadcasts.map { mapper.create(it) }
            uiThread {
                success.invoke(epgs)
            }
        }
    }
}
