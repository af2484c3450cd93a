package unnamed

import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.model.VoSportCenterLeague
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Loads one sport's events (those that start before end) in the background: the leagues they
 * belong to, and the events of the selected league (all of them when league is null). The
 * results come back on the UI thread.
 */
class SportCenterSportOverviewInteractor(private val serviceProvider: SportCenterNetworkServiceProvider) {

    private val mapper = SportCenterEventNetworkMapper()

    fun requestData(
        sport: String,
        league: String?,
        end: Long,
        successFunction: (List<VoSportCenterLeague>, List<VoSportCenterEvent>) -> Unit,
        failedFunction: (Throwable) -> Unit
    ) {
        doAsync {
            try {
                val sportEvents = serviceProvider.getEvents(end).map { mapper.map(it) }.filter { it.sport.key == sport }
                val leagues = sportEvents.map { it.league }.distinctBy { it.name }
                val events = if (league == null) sportEvents else sportEvents.filter { it.league.name == league }
                uiThread { successFunction(leagues, events) }
            } catch (e: Exception) {
                TagLogger.error(LOG_TAG, "requestData# $e")
                uiThread { failedFunction(e) }
            }
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(SportCenterSportOverviewInteractor::class.java)
    }
}
