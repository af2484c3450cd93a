/*
 * Maps each Unit click to the id of the captured episode.
 */
package unnamed

import io.reactivex.functions.Function

internal class StreamingIdMapper(private val episode: EpisodeItem) : Function<Unit, String> {
    override fun apply(t: Unit): String {
        return episode.id()
    }
}
