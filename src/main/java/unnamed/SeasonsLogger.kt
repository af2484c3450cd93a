/*
 * Logs the current thread at error level each time a wrapped serie passes through; the wrapper's
 * contents are never read.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoBcdDataWrapper
import com.alrimex.ch.tv.android.model.VoVodSerieBcd
import io.reactivex.functions.Consumer

internal object SeasonsLogger : Consumer<VoBcdDataWrapper<VoVodSerieBcd>> {
        override fun accept(t: VoBcdDataWrapper<VoVodSerieBcd>) { logLoadSeasons(t) }

        fun logLoadSeasons(wrapper: VoBcdDataWrapper<VoVodSerieBcd>) {
            TagLogger.error("TAG", "loadSeasons# ! Thread: " + Thread.currentThread())
        }
    }
