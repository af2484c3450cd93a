/*
 * Fetches a store's VOD selections from the network service and records the sync time. Non-empty
 * results are mapped into selection records, stored through the selection DAO, and announced to
 * content observers of the selection URI. The stored rows for the store id are then returned.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodSelection

class VodSelectionsServer(
        private val serviceProvider: VodNetworkServiceProvider,
        private val networkMapper: VodSelectionNetworkMapper = VodSelectionNetworkMapper(),
        private val contextProvider: PlatformContextOperationsProvider): VodSelectionsDataSource {

    override fun requestSelections(storeId: Long, storeExternalId: String): DataSourceResult<List<VoVodSelection>> {
        val selections = serviceProvider.getSelections(storeExternalId)
        // The sync time is written before the empty check, so an empty response still counts as a
        // sync.
        Preferences.setLong("last_vod_selections_sync", System.currentTimeMillis())

        if (selections.isEmpty()) {
            // An empty response writes nothing and sends no notification. Stored selections are
            // not returned either, only an empty list.
            return DataSourceResult(DataSourceStatus.SUCCESS, emptyList())
        } else {
            val dao = DaoManager.getDao(SelectionRecord::class.java) as VodSelectionDao
            dao.insert(networkMapper.convertSelectionToDomain(selections, storeId))
            contextProvider.notifyObserversByUri(ContentContract.VodSelectionColumns.CONTENT_URI)
            // Returns what the database now holds for this store, as read through the
            // specification, rather than the freshly mapped list.
            return DataSourceResult(DataSourceStatus.SUCCESS,
                    dao.queryAll(VodSelectionListSpecification(storeId)))
        }
    }
}
