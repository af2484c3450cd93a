package unnamed

/**
 * The header of a series details screen on a tablet: whether the how-to-watch button shows, its
 * text, and the header's model (logo, season info, cover and wish-list button).
 */
data class TabletHeaderDisplayObject(
    val howToWatchVisible: Boolean,
    val howToWatchText: String,
    val header: HeaderModel)
