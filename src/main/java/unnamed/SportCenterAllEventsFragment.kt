/*
 * Shows a list of sport-center events in a RecyclerView on top of an MVP loading/content/error
 * fragment, with the presenter loading the data and building the adapter. Data goes
 * presenter.loadData, then setData, which swaps in a new adapter from presenter.obtainAdapter
 * while keeping the scroll position. onSaveInstanceState writes the presenter's state and the
 * layout manager's position into a Bundle, and restoreState rebuilds a SportCenterAllEventsState
 * from those same keys. Updates are resumed in onResume, paused in onPause and unregistered in
 * onDestroy.
 */
package unnamed

import com.alrimex.core.mvp.lce.MvpLceFragment
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.model.VoSportCenterSport
import kotlinx.android.synthetic.main.fragment_all_events.*

abstract class SportCenterAllEventsFragment<V : SportCenterContract.AllEventsView, P : SportCenterContract.AllEventsPresenter<V>>
    : MvpLceFragment<RecyclerView, List<SportCenterViewVisitor>, V, SportCenterContract.AllEventsState, P>() {

    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null
    /**
     * Needed to save the LayoutManager position from before the restoration of state, that will be used later to set the
     * position on [setData]. Making it null by default ensures that we'll only change it when there
     * are saved state to restore
     */
    private var layoutManagerSavedState: Parcelable? = null


    override fun getLayoutRes(): Int = R.layout.fragment_all_events

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // From M onward registration is left to onAttach(Context), so this overload registers only
        // below M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.loadData()

        // The layout manager is set here and is later dereferenced with !! in onSaveInstanceState
        // and setData, so those calls rely on this having run.
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        contentView.setHasFixedSize(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when there is no presenter; otherwise the scroll position and four
        // pieces of presenter state go under the companion keys.
        presenter?.let {
            val state = it.getState()
            outState.putParcelable(KEY_SCREEN_SCROLL_POSITION, contentView.layoutManager!!.onSaveInstanceState())
            outState.putSparseParcelableArray(KEY_SCROLLING_POSITIONS, state.getSportScrollingPositions())
            outState.putSerializable(KEY_LOADING_STATE, state.getHowToWatchState().getLoadingState())
            // putParcelableArrayList takes an ArrayList, so the state's lists are cast to one.
            outState.putParcelableArrayList(KEY_SPORTS, state.getSports() as ArrayList<VoSportCenterSport>)
            outState.putParcelableArrayList(KEY_EVENTS, state.getEvents() as ArrayList<VoSportCenterEvent>)
        }
    }


    override fun restoreState(bundle: Bundle?): SportCenterContract.AllEventsState? {
        var restoredState: SportCenterContract.AllEventsState? = null
        if (null != bundle) {
            // The scroll position is kept even when the rest of the state is incomplete, so
            // setData can still reapply it.
            layoutManagerSavedState = bundle.getParcelable(KEY_SCREEN_SCROLL_POSITION)
            // All four keys must be present; if any is missing, null is returned.
            if (bundle.containsKey(KEY_SCROLLING_POSITIONS)
                    && bundle.containsKey(KEY_LOADING_STATE)
                    && bundle.containsKey(KEY_SPORTS)
                    && bundle.containsKey(KEY_EVENTS)) {
                val scrollingPositions = bundle.getSparseParcelableArray<Parcelable>(KEY_SCROLLING_POSITIONS)
                val loadingState = bundle[KEY_LOADING_STATE] as HowToWatchContract.LoadingState
                val howToWatchState = HowToWatchState(loadingState)
                val sports = bundle.getParcelableArrayList<VoSportCenterSport>(KEY_SPORTS)
                val events = bundle.getParcelableArrayList<VoSportCenterEvent>(KEY_EVENTS)
                // The !! make a null value stored under a present key throw here.
                restoredState = SportCenterAllEventsState(scrollingPositions!!, howToWatchState, sports!!, events!!)
            }
        }
        return restoredState
    }

    override fun onResume() {
        super.onResume()
        presenter.resumeUpdates()
        // Each resume asks the presenter for fresh data, after onActivityCreated has already asked
        // once.
        loadData(false)
    }

    override fun onPause() {
        super.onPause()
        presenter.pauseUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.unregisterFromUpdates()
    }

    // pullToRefresh is ignored; every load goes through the same presenter call.
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData()
    }

    override fun setData(data: List<SportCenterViewVisitor>) {
        // An empty list shows the empty state and leaves the current adapter and position
        // untouched.
        if (data.isEmpty()) {
            showEmpty()
        } else {
            // A new adapter would put the list back at its top, so the position is carried over
            // it: the one restored from saved state the first time, afterwards the one shown.
            val position = layoutManagerSavedState ?: contentView.layoutManager!!.onSaveInstanceState()
            // Cleared so that later calls keep the position currently shown instead of reapplying
            // the restored one.
            layoutManagerSavedState = null
            contentView.adapter = presenter.obtainAdapter(data)
            contentView.layoutManager!!.onRestoreInstanceState(position)
            showContent()
        }
    }

    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        // The empty view is hidden while loading.
        emptyView.toGone()
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        // Errors are shown as the empty state; the throwable is not used.
        showEmpty()
    }


    /**
     * Keeps the host activity as [OnAttachPresenterCallback]; if the activity can't be used as one, the failure is
     * only logged.
     */
    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }


    companion object {
        /**
         * These keys link onSaveInstanceState to restoreState and must stay identical in both.
         */
        private val KEY_SCREEN_SCROLL_POSITION = "scroll_position"
        private val KEY_SCROLLING_POSITIONS = "scrolling_positions"
        private val KEY_LOADING_STATE = "loading_state"
        private val KEY_SPORTS = "sports"
        private val KEY_EVENTS = "events"

        private val LOG_TAG = TagLogger.makeTag(SportCenterAllEventsPhoneFragment::class.java)
    }
}
