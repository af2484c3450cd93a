package unnamed

/**
 * What the series presenter helper needs from its screen: the store's external id, where a
 * season switch sends the season's id, genre, release, description and age rating, and where the
 * details' expanded height goes.
 */
class VodBcdSerieHelperObjectParams(
    val serieId: String,
    val detailsUpdater: (String, String, String, String, String) -> Unit,
    val expandedHeightHandler: (Int) -> Unit)
