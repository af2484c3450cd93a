package unnamed

import unnamed.Function

/**
 * Maps each container click to the id of the episode bound when subscribing.
 */
internal class StreamingIdMapper(private val episode: EpisodeDisplayObject) : Function<Unit, String> {
    override fun apply(t: Unit): String {
        return episode.id()
    }
}
