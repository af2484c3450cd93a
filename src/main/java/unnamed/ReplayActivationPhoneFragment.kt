/*
 * Phone variant of the replay activation screen, listing channels in a vertical RecyclerView. The
 * presenter builds the adapter the first time data arrives. Later data is pushed into that same
 * adapter through changeData, so the adapter instance survives updates. After activity creation,
 * the presenter restores the multiple selection from the saved state.
 */
package unnamed

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper

class ReplayActivationPhoneFragment :
        ReplayActivationBaseFragment<RecyclerView, ReplayActivationPhoneView, ReplayActivationPhonePresenter>(),
        ReplayActivationPhoneView {

    override fun createPresenter(): ReplayActivationPhonePresenter? = ReplayActivationPhonePresenterImpl(context)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.restoreMultipleSelection(savedInstanceState)
    }

    override fun setContentView() {
        with(contentView as RecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that its own size does not change with the adapter contents.
            setHasFixedSize(true)
        }
    }

    override fun setAdapter(data: List<ChannelWrapper>) {
        with(contentView as RecyclerView) {
            val adapterOld = adapter
            if (adapterOld == null) {
                adapter = presenter.buildAdapter(data)
            } else {
                // Assumes any existing adapter is a ReplayActivationPhoneAdapter; any other type
                // makes the cast throw.
                val adapter : ReplayActivationPhoneAdapter = adapterOld as ReplayActivationPhoneAdapter
                adapter.changeData(data)
            }
        }
    }

    override fun getFragmentTag() = FRAGMENT_TAG

    companion object {
        val FRAGMENT_TAG: String = ReplayActivationPhoneFragment::class.java.name
    }
}
