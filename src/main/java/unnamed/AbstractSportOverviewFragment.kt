/*
 * Base fragment that shows a sport overview as a RecyclerView list, with loading, content, error
 * and empty views driven by its LCE parent. Once the activity is created it sets up the toolbar,
 * hides the shadow, configures the list and asks the presenter to load. The presenter later
 * returns visitors, which it also turns into the list adapter. Presenter state is saved to the
 * instance bundle and restored only when all three keys are present. Presenter updates run only
 * between resume and pause.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.HowToWatchContract
import unnamed.SportCenterContract
import unnamed.SportCenterViewVisitor
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.ch.tv.android.model.VoSportCenterLeague
import unnamed.OnAttachPresenterCallback
import com.alrimex.core.mvp.lce.MvpLceFragment
import com.alrimex.core.widget.view.DrawShadowFrameLayout

abstract class AbstractSportOverviewFragment<V : SportCenterContract.SportOverviewView, P : SportCenterContract.SportOverviewPresenter<V>> : MvpLceFragment<RecyclerView, List<SportCenterViewVisitor>, V, SportCenterContract.SportOverviewState, P>() {
    companion object {
        private val LOG_TAG = TagLogger.makeTag(AbstractSportOverviewFragment::class.java)

        private const val KEY_LOADING_STATE = "loading_state"
        private const val KEY_LEAGUES = "leagues"
        private const val KEY_EVENTS = "events"
    }

    /**
     * Stays null when the hosting activity does not implement OnAttachPresenterCallback, since the
     * failed cast is only logged.
     */
    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_base_sport_overview
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Registers here only below API 23, where the Context overload also registers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            registerCallbackToRegisterPresenter(activity)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        injectToolbar()

        val shadow = view!!.findViewById<DrawShadowFrameLayout>(R.id.shadow)
        ViewUtils.setShadowVisible(shadow, false, false)

        this.contentView.let { recyclerView ->
            recyclerView as RecyclerView
            // setHasFixedSize lets RecyclerView skip re-measuring itself when item contents
            // change.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
        }

        // The flag is ignored, because loadData always delegates to the presenter without it.
        loadData(false)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val presenter = presenter
        if (presenter != null) {
            // Nothing is saved when no presenter exists, so restoreState then returns null.
            val state = presenter.getState() as SportCenterContract.SportOverviewState
            outState.putSerializable(KEY_LOADING_STATE, state.getHowToWatchState().getLoadingState())
            // The presenter's league and event lists must be ArrayList instances, or these casts
            // throw ClassCastException.
            outState.putParcelableArrayList(KEY_LEAGUES, state.getLeagues() as ArrayList<VoSportCenterLeague>)
            outState.putParcelableArrayList(KEY_EVENTS, state.getEvents() as ArrayList<VoSportCenterEvent>)
        }
    }

    override fun restoreState(bundle: Bundle?): SportCenterContract.SportOverviewState? {
        var state: SportCenterContract.SportOverviewState? = null
        // A bundle missing any one of the three keys yields null rather than a partial state.
        if (bundle != null && bundle.containsKey(KEY_LOADING_STATE) && bundle.containsKey(KEY_LEAGUES) && bundle.containsKey(KEY_EVENTS)) {
            state = SportCenterSportOverviewState(
                    HowToWatchState(bundle.get(KEY_LOADING_STATE) as HowToWatchContract.LoadingState),
                    bundle.getParcelableArrayList<VoSportCenterLeague>(KEY_LEAGUES)!!,
                    bundle.getParcelableArrayList<VoSportCenterEvent>(KEY_EVENTS)!!)
        }
        return state
    }

    override fun onResume() {
        super.onResume()
        // Paired with pauseUpdates in onPause, so updates run only while the fragment is in the
        // foreground.
        presenter.resumeUpdates()
    }

    override fun onPause() {
        super.onPause()
        presenter.pauseUpdates()
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData()
    }

    override fun setData(data: List<SportCenterViewVisitor>) {
        this.contentView.let { recyclerView ->
            recyclerView as RecyclerView
            // Each data delivery replaces the whole adapter rather than updating the existing one.
            recyclerView.adapter = this.presenter.obtainAdapter(data)
        }
    }

    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        // Hides the empty view so it does not show alongside the progress indicator.
        view!!.findViewById<View>(R.id.emptyView)!!.toGone()
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        // Does not call the parent's error handling; it passes the loading, content and empty
        // views to animateProgressContainerVisibility instead.
        animateProgressContainerVisibility(context, true, loadingView, contentView, view!!.findViewById(R.id.emptyView))
    }

    protected open fun injectToolbar() {
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!
        this.presenter.injectToolbar(toolbar)
        // The title falls back to the literal "title" when the key is absent, and becomes null
        // when there are no arguments.
        view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!.title = arguments?.getString("title", "title")
    }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            // A host that is not an OnAttachPresenterCallback throws ClassCastException here,
            // which is caught and logged, leaving the field unchanged.
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (ex: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + ex.message, ex)
        }

    }
}
