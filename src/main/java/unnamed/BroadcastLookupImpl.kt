/*
 * Queries a broadcast by id on a background thread and passes any found result to the listener set
 * through onResult.
 */
package unnamed

import com.alrimex.ch.tv.android.model.Broadcast
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BroadcastLookupImpl : BroadcastLookupInteractor {
	private var listener: BroadcastLookupListener? = null

	override fun onResult(listener: BroadcastLookupListener?) {
		this.listener = listener
	}

	override fun lookupForBroadcastAsync(broadcastId: Long) {
		doAsync {
			(DaoManager.getDao(Broadcast::class.java) as BroadcastDao)
					.queryBroadcastById(broadcastId)
					?.apply {
						TagLogger.debug(RecordingManagerImpl.logTag, "lookupRecordingAsync# broadcast: $this")
						// The listener field is read when this UI block runs, so a later onResult
						// call decides who receives it; a null query result reaches no one.
						uiThread { listener?.onBroadcastLoaded(this@apply) }
					}
		}
	}
}
