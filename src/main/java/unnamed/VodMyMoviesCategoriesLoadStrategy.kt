/*
 * Builds the fixed "my movies" category list from flags on a locally stored store record rather
 * than from a network call. The store is looked up by external id, and a missing store raises
 * IllegalArgumentException. One category is added for each enabled flag, in the order rented,
 * bought, wishlist. Each category gets id -1, a localized title and the external id of its
 * my-movies type.
 */
package unnamed

import unnamed.PlatformResourcesProvider
import com.alrimex.ch.tv.android.model.VoVodCategory
import com.alrimex.ch.tv.android.model.VoVodMyMoviesType

class VodMyMoviesCategoriesLoadStrategy(private val resourcesProvider: PlatformResourcesProvider) : CategoryLoaderStrategy {

    override fun getCategories(storeId: Long, storeExternalId: String): List<VoVodCategory> {
        // The cast relies on DaoManager returning a VodStoreDao for the VodStore class.
        val vodStoreDao = DaoManager.getDao(VodStore::class.java) as VodStoreDao
        val store = vodStoreDao.query(VodStoreSpecification(storeExternalId))
                ?: throw IllegalArgumentException("No store was find with id: $storeExternalId in order to get movie bcd!")

        val categories = mutableListOf<VoVodCategory>()

        // Example: a store that is rentable and wishable but not purchasable yields two
        // categories, rented then wishlist; a store with no flags set yields an empty list.
        if(store.rentable){
            categories.add(VoVodCategory(-1, resourcesProvider.getString(R.string.my_movies_category_rented), VoVodMyMoviesType.RENTED.externalId))
        }

        if(store.purchasable){
            categories.add(VoVodCategory(-1, resourcesProvider.getString(R.string.my_movies_category_bought), VoVodMyMoviesType.BOUGHT.externalId))
        }

        if(store.wishable){
            categories.add(VoVodCategory(-1, resourcesProvider.getString(R.string.my_movies_category_wishlist), VoVodMyMoviesType.WISHLIST.externalId))
        }

        return categories
    }

}
