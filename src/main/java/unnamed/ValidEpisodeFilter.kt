/*
 * Lets a scroll-to-episode event through only when its position is zero or greater, so -1 and
 * below are dropped.
 */
package unnamed

import unnamed.VodBcdSerieContract
import io.reactivex.functions.Predicate

internal object ValidEpisodeFilter : Predicate<VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode> {
        override fun test(it: VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode): Boolean {
            return it.position > -1
        }
    }
