package unnamed

/**
 * Builds phone series headers: the season's cover, the series' title, genre and release line
 * under the store logo, and the how-to-watch button (the wish list is the menu item on a phone).
 */
class PhoneSerieHeaderCreator(private val storeLogoId: String) : SerieHeaderCreator {

    override fun createBcdHeader(externalId: String, coverImageUrl: String, title: String, genre: String,
                                 country: String, productionYear: String, howToWatchBtnText: String): ViewVisitor =
        VodBcdSeriePhoneHeaderVisitor(VodBcdSeriePhoneHeaderDisplayObject(externalId,
            BcdPhoneHeaderBaseDisplayObject(coverImageUrl, title, "", genre, "$country, $productionYear", "", storeLogoId),
            storeLogoId, ThemeOption.dark, howToWatchBtnText))
}
