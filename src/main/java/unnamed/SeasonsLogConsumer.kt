/*
 * Logs a fixed message naming the current thread for each emitted season list, without reading the
 * seasons themselves.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodSeason
import io.reactivex.functions.Consumer

object SeasonsLogConsumer : Consumer<List<VoVodSeason>> {
    override fun accept(t: List<VoVodSeason>) {
        logSeasons(t)
    }

    private fun logSeasons(seasons: List<VoVodSeason>) {
        TagLogger.error("TAG", "next serie seasosns# ! Thread: ${Thread.currentThread()}")
    }

}
