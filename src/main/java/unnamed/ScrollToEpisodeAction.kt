/*
 * Handles a scroll-to-episode event by asking the phone view to scroll to the expanded episode at
 * the event's position; invoke only forwards to scrollToEpisode.
 */
package unnamed

import unnamed.VodBcdSerieContract

internal class ScrollToEpisodeAction(private val view: VodBcdSerieContract.PhoneView) :
        (VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode) -> Unit {
        override fun invoke(e: VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode) {
            scrollToEpisode(e)
        }

        fun scrollToEpisode(e: VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode) {
            view.scrollToExpandedEpisode(e.position)
        }
    }
