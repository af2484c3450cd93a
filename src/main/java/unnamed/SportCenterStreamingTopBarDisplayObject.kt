package unnamed

/**
 * What the sport center player's top bar shows of the event: the participants (names and logo
 * assets, in the same order), the league, the times and the subtitle line.
 */
data class SportCenterStreamingTopBarDisplayObject(
    val participantNames: List<String>,
    val participantLogos: List<String>,
    val tournamentName: String,
    val tournamentLogoUrl: String?,
    val start: Long,
    val end: Long,
    val subtitle: String,
    val description: String,
) {
    /** The participants' names as one label, as the event rows show them. */
    val participantsLabel: String
        get() = participantNames.joinToString(" - ")
}

/** The participants' names as the event's title, or the given title when the event has none. */
fun List<String>.getEventTitleText(title: String): String = if (isEmpty()) title else joinToString(" - ")
