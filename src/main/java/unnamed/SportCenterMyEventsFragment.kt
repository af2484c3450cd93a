/*
 * An abstract fragment that shows a presenter-supplied list of SportCenterViewVisitor items in a
 * vertical RecyclerView, switching between loading, content and empty views. The presenter builds
 * the adapter, loads the data and owns its state. Saving writes the state's loading state and
 * event list into the Bundle under two keys, and restoreState rebuilds a SportCenterMyEventsState
 * from them. Lifecycle callbacks drive presenter updates: onResume resumes them and reloads,
 * onPause pauses them, and onDestroy unregisters.
 */
package unnamed

import com.alrimex.core.mvp.lce.MvpLceFragment
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import kotlinx.android.synthetic.main.fragment_list.*

/**
 * Fragment showing Sport Center events in a list. This class only takes care of rendering data provided by a
 * Presenter/ViewState class and delegates user interactions to the View Presenter.
 */
abstract class SportCenterMyEventsFragment<V : SportCenterContract.MyEventsView, P : SportCenterContract.MyEventsPresenter<V>> :
    MvpLceFragment<RecyclerView, List<SportCenterViewVisitor>, V, SportCenterContract.MyEventsState, P>() {

    // This is set only when the host activity implements OnAttachPresenterCallback. Otherwise it
    // stays as it was and the failed cast is logged.
    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null

    companion object {
        private const val KEY_LOADING_STATE = "loading_state"
        private const val KEY_EVENTS = "events"
        private val LOG_TAG = TagLogger.makeTag(SportCenterMyEventsFragment::class.java)
    }

    // A state is rebuilt only when both keys are present, as written by onSaveInstanceState. A
    // bundle holding just one of them returns null.
    override fun restoreState(bundle: Bundle?): SportCenterContract.MyEventsState? {
        if (bundle != null && bundle.containsKey(KEY_LOADING_STATE) && bundle.containsKey(KEY_EVENTS)) {
            val loadingState = bundle[KEY_LOADING_STATE] as HowToWatchContract.LoadingState
            val howToWatchState = HowToWatchState(loadingState)
            val events = bundle.getParcelableArrayList<VoSportCenterEvent>(KEY_EVENTS)
            return SportCenterMyEventsState(howToWatchState, events!!)
        }
        return null
    }

    // An empty list shows the empty view and keeps the current adapter. A non-empty list gets a
    // fresh adapter from the presenter.
    override fun setData(data: List<SportCenterViewVisitor>) {
        if (data.isEmpty()) {
            showEmpty()
        } else {
            this.contentView.adapter = presenter.obtainAdapter(data)
            showContent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    // Registration here is limited to SDK levels below M. At M and above it is done in the Context
    // overload.
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    protected override fun getLayoutRes() = R.layout.fragment_list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        TagLogger.debug(LOG_TAG, "SportCenterMyEventsFragment.onActivityCreated#")

        super.onActivityCreated(savedInstanceState)
        val contentView = this.contentView
        // This runs after super so that contentView is already set up.
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        contentView.setHasFixedSize(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when the presenter is null.
        presenter?.let { presenter ->
            val state = presenter.getState() as SportCenterContract.MyEventsState
            outState.putSerializable(KEY_LOADING_STATE, state.howToWatchState.loadingState)
            outState.putParcelableArrayList(KEY_EVENTS, state.events as ArrayList<VoSportCenterEvent>)
        }
    }

    override fun onResume() {
        TagLogger.debug(LOG_TAG, "SportCenterMyEventsFragment.onResume#")
        super.onResume()
        // Updates resume before a load that is not a pull-to-refresh, so each return to the
        // foreground reloads the list.
        presenter.resumeUpdates()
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

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        // The empty view is hidden while loading so that it does not show together with the
        // loading indicator.
        emptyView.toGone()
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        // Any error, whatever the throwable, is shown as the empty view and the exception itself
        // is not displayed.
        showEmpty()
    }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }
}
