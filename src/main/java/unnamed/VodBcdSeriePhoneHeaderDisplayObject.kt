package unnamed

/**
 * A phone series header: the selected season's id (the wish-list menu item follows it), what the
 * header shows, the store logo with its theme and the how-to-watch button.
 */
data class VodBcdSeriePhoneHeaderDisplayObject(
    val externalId: String,
    val displayObject: BcdPhoneHeaderBaseDisplayObject,
    val logo: String,
    val logoTheme: ThemeOption,
    val howToWatchText: String,
    val howToWatchVisible: Boolean = true)
