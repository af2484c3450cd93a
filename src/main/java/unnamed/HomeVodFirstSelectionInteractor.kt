/*
 * Loads a store's first VOD selection, with up to limit content items, on a background thread and
 * hands it to f on the UI thread. Any exception thrown in the background block goes to
 * SelectionErrorHandler, which logs it and calls e. This includes the two exceptions thrown here.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoVodSelection
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class HomeVodFirstSelectionInteractor(
    serviceProvider: VodNetworkServiceProvider,
    contextProvider: PlatformContextOperationsProvider
) : HomeVodContract.Interactor {

    companion object {

        val LOG_TAG = TagLogger.makeTag(HomeVodFirstSelectionInteractor::class.java)

    }

    private val selectionProvider = VodSelectionsDataProvider(serviceProvider, contextProvider)
    private val selectionContentProvider = VodSelectionContentDataProvider(serviceProvider)

    override fun requestFirstSelectionData(limit: Int,
                                           storeId: Long,
                                           storeExternalId: String,
                                           f: (VoVodSelection) -> Unit,
                                           e: ((Throwable) -> Unit)?) {
        doAsync(SelectionErrorHandler(e)) {
            val selections = selectionProvider.requestSelections(storeId, storeExternalId) ?:
                    throw IllegalStateException("No selections were received from network!")
            // The sync time is stored as soon as selections arrive, even if the list turns out to
            // be empty.
            Preferences.setLong("last_vod_selection_contents_sync", System.currentTimeMillis())
            val rawSelection = selections.firstOrNull() ?: throw IllegalStateException("No selections were downloaded from network or db!")
            // Content starts at offset 0. A null content result becomes an empty list, so the
            // selection is still delivered.
            val miniContents = selectionContentProvider.requestSelectionsContent(0,
                    limit,
                    rawSelection.id,
                    rawSelection.externalId,
                    storeId,
                    storeExternalId) ?: emptyList()
            val selection = VoVodSelection(rawSelection.id, rawSelection.name, rawSelection.externalId, rawSelection.storeId, miniContents)

            // f runs only if every step above succeeded.
            uiThread {
                f.invoke(selection)
            }
        }
    }

}
