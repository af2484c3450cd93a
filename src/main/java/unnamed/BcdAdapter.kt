/*
 * Adapter for a list of visitors that adds two click streams and handles partial rebinds. Header
 * holders are wired to the two subjects when they are created, so subscribers get clicks without
 * touching holders. Binds that carry payloads skip the full bind and run per-event updates: the
 * wish-list button state and text are updated, or the item is rebound in place after its visitor
 * was swapped. The header lookup runs on the main thread and reports the position through a
 * callback.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.alrimex.ch.tv.android.R
import com.alrimex.ch.tv.android.core.ui.adapter.payload.WishListButtonStateEvent
import com.alrimex.ch.tv.android.core.ui.adapter.payload.WishListButtonTextEvent
import unnamed.BcdHowToWatchData
import unnamed.BcdHowToWatchClickListener
import unnamed.BcdPlayClickListener
import com.alrimex.ch.tv.android.feature.vod.bcd.ui.adapter.holder.listener.BcdWishListOperationsCallback
import com.alrimex.ch.tv.android.model.VoVodStreamingData
import unnamed.DisplayDataAdapter
import unnamed.TypeFactory
import unnamed.AdapterViewHolder
import unnamed.ViewVisitor
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

open class BcdAdapter( factory: TypeFactory,
                       models: MutableList<ViewVisitor> ) : DisplayDataAdapter( factory, models ) {

    /**
     * Emits data from the header's how-to-watch clicks; subscribers get it through
     * getHowToWatchListener.
     */
    protected val howToWatchClick : PublishSubject<BcdHowToWatchData> = PublishSubject.create()

    protected val playClick : PublishSubject<VoVodStreamingData> = PublishSubject.create()

    // Index of the first header visitor, or -1 when there is none
    private val findHeaderHolderPosition : Int
        get() {

            // Because forEachIndexed is inline, this return leaves the getter at the first match
            // instead of scanning on.
            getModels().forEachIndexed { index, visitor ->

                if ( visitor is BcdHeaderVisitor ) return index

            }

            return -1

        }

    override fun onBindViewHolder( holder: AdapterViewHolder<ViewVisitor>, position: Int, payloads: MutableList<Any>) {

        // An empty payload list means a full bind by the base class; otherwise each payload is
        // applied on its own, and payload types not matched in handleEvent are ignored.
        if ( payloads.isEmpty() ) super.onBindViewHolder(holder, position, payloads)
        else for ( p in payloads ) handleEvent(p, holder, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder<ViewVisitor> {
        val holder = super.onCreateViewHolder(parent, viewType)

        when(viewType) {
            // Only the header layout gets the subjects; other view types are returned as built.
            R.layout.bcd_header_view -> setListenersToHeaderHolder(holder)
        }

        return holder
    }

    fun getHowToWatchListener() : PublishSubject<BcdHowToWatchData> = howToWatchClick

    fun getPlayClickListener() : PublishSubject<VoVodStreamingData> = playClick

    fun swapHeaderVisitor(position : Int, newVisitor: ViewVisitor) {

        getModels()[position] = newVisitor
        // The payload routes this change to rebindItemAtPosition instead of a full bind; position
        // must be a valid model index.
        notifyItemChanged(position, BcdHeaderRebindEvent())

    }

    fun deleteSimilar(){

        // Removes the last item; this expects at least one item, since with zero items the index
        // would be -1.
        val count = itemCount
        getModels().removeAt(count - 1)
        notifyItemRemoved(count - 1)

    }

    fun findHeaderHolderPosition( f : (index: Int) -> Unit) {

        // Posting defers the lookup to the main thread after pending work, and f is never called
        // when no header exists.
        Handler( Looper.getMainLooper() ).post {

            val pos = findHeaderHolderPosition

            if ( pos > -1 ) f ( pos )

        }

    }

    private fun handleEvent( it : Any, holder: AdapterViewHolder<in ViewVisitor>, position: Int ){

        when(it){

            is WishListButtonStateEvent -> setWishListBtnState(holder, it)
            is WishListButtonTextEvent -> setWishListBtnText(holder, it)
            is BcdHeaderRebindEvent -> rebindItemAtPosition(holder, position)

        }

    }

    /**
     * The cast throws unless the holder at the target position implements
     * BcdWishListOperationsCallback, so these payloads must only be sent to such positions.
     */
    private fun setWishListBtnState( holder: AdapterViewHolder<in ViewVisitor>, it : WishListButtonStateEvent ){

        ( holder as BcdWishListOperationsCallback ).setWishListBtnState( it.state )

    }

    private fun setWishListBtnText(holder: AdapterViewHolder<in ViewVisitor>, it : WishListButtonTextEvent){

        (holder as BcdWishListOperationsCallback).setWishListBtnText( it.text, it.state )

    }

    private fun rebindItemAtPosition( holder : AdapterViewHolder<in ViewVisitor>, position: Int ){

        // Binds the model now stored at the position, which is the visitor just put there by
        // swapHeaderVisitor.
        holder.bind( getItem( position ), position )

    }

    private fun setListenersToHeaderHolder( holder: AdapterViewHolder<in ViewVisitor> ) {

        // A holder gets each subject only if it implements the matching listener interface.
        if (holder is BcdHowToWatchClickListener) holder.setHowToWatchClickListener(howToWatchClick)
        if (holder is BcdPlayClickListener) holder.setPlayClickListener(playClick)

    }

}
