/*
 * Shows the home screen as a pull-to-refresh list of widgets whose data and adapter come from
 * HomePresenter. The host activity hands the presenter over through OnAttachPresenterCallback in
 * onActivityCreated. That method then wires the toolbar, the back-stack listener and the empty
 * view before the first loadData call. The presenter's answers arrive through showLoading,
 * setData, showContent and showEmptyView, which switch between the refresh spinner, the
 * RecyclerView and the empty view. The screen's navigator is set on the session provider only
 * while the fragment is resumed, and scroll state goes through the saved Bundle.
 */
package unnamed

import com.alrimex.core.mvp.lce.MvpLceFragment
import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import ru.terrakok.cicerone.Navigator

class HomeFragment : MvpLceFragment<RecyclerView, HomeDisplayData, HomeContract.View, ListScrollingInternalState,
        HomeContract.Presenter>(), HomeContract.View {

    /**
     * Built on first use in onResume, when the fragment is attached and activity is set.
     */
    private val navigator: Navigator by lazy {
        HomeNavigatorFactory().createNavigator(activity, -1)
    }

    /**
     * Set from the host activity in onAttach; the host must implement OnAttachPresenterCallback,
     * because onActivityCreated reads this field.
     */
    private lateinit var onAttachPresenterCallback: OnAttachPresenterCallback
    /**
     * Assigned in onActivityCreated, so showLoading, showContent and showEmptyView must not run
     * before that.
     */
    private lateinit var refreshView: SwipeRefreshLayout

    /**
     * Writes and reads the presenter's ListScrollingInternalState in the saved Bundle.
     */
    private val scrollingPositionsSaver = SaveRestoreListScrollingPositionFragmentHelperImpl()

    override fun getLayoutRes(): Int {
        return R.layout.activity_home
    }

    /**
     * Services are built on the fragment's context, while the router and Rx schedulers are shared
     * from the application instance.
     */
    override fun createPresenter(): HomePresenter {
        val context = this.context

        val screenNetworkServiceProvider: HomeScreenNetworkServiceProvider = HomeScreenNetworkServiceProviderImpl(context)
        val configurationDao: PlatformResourcesProvider = BcdRepositoryImpl(context)
        val systemManagementContextProvider: SystemManagementContextProvider = SystemManagementContextProviderImpl(context)
        val router = NetstreamApplication.getInstance().router
        val rxSchedulers = NetstreamApplication.getInstance().rxSchedulers()

        return HomePresenter(
                screenNetworkServiceProvider,
                configurationDao,
                systemManagementContextProvider,
                router,
                rxSchedulers
        )
    }

    /**
     * For the framework Fragment, super.onAttach(Context) also calls onAttach(Activity), so on
     * phones registration runs twice with the same activity and only reassigns the field.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Tablets skip this call and are registered by the Context overload alone.
        if (!DeviceUtils.isTablet()) registerCallbackToRegisterPresenter(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is handed over first, since every later step calls it.
        onAttachPresenterCallback.attachPresenter(presenter, HomeContract.Presenter::class.java)
        presenter.registerConnectivityCallback()

        // The LCE base's loading view is the SwipeRefreshLayout, and a pull requests data with
        // pullToRefresh set to true.
        refreshView = loadingView as SwipeRefreshLayout
        refreshView.setOnRefreshListener {
            loadData(true)
        }

        // The title is cleared so only the logo shows in the toolbar.
        view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!.title = ""
        view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!.logo =
                ResourceUtil.getDrawable(activity, R.drawable.ic_logo)

        presenter.injectToolbar(view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!)
        presenter.lockFilterDrawer(true)
        // Paired with the removal in onDestroyView.
        fragmentManager.addOnBackStackChangedListener(detailsListener)

        // The shadow starts below the action bar height.
        ViewUtils.setShadowTopOffset(view!!.findViewById<DrawShadowFrameLayout>(R.id.homeScreenShadow),
                ViewUtils.getActionBarHeight(context))

        // The layout manager is set before any adapter arrives from setData.
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        contentView.setHasFixedSize(true)

        setupEmptyView()

        // Runs last, so refreshView and the empty view are ready for whichever callback the
        // presenter makes.
        loadData(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TagLogger.error(LOG_TAG, "onSaveInstanceState# Presenter is " + presenter + " in onSaveInstanceState "
                                + "of HomeFragment and view " + contentView)
        // The layout manager's state goes under BUNDLE_KEY, and the presenter's state goes through
        // scrollingPositionsSaver.
        if (presenter != null) {
            outState.putParcelable(BUNDLE_KEY, contentView.layoutManager!!.onSaveInstanceState())
            scrollingPositionsSaver.saveState(outState, presenter.state)
        }
    }

    override fun restoreState(savedInstance: Bundle?): ListScrollingInternalState? {
        // A null bundle, as on a first start, gives null state.
        return savedInstance?.let { scrollingPositionsSaver.restoreState(it) }
    }

    override fun onResume() {
        super.onResume()
        // Matches removeNavigator in onPause, so navigation commands reach this screen only while
        // it is resumed.
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    /**
     * A tile's details open in home_phone_container on the back stack: the list hides under them, and when they
     * close the list, its toolbar and its navigator are back.
     */
    private val detailsListener = FragmentManager.OnBackStackChangedListener {
        // Any entry counts, so the list stays hidden until the back stack is empty again.
        val detailsShown = fragmentManager.backStackEntryCount > 0
        view?.visibility = if (detailsShown) View.GONE else View.VISIBLE
        // The isResumed check keeps a paused fragment from setting its navigator again after
        // onPause removed it.
        if (!detailsShown && isResumed) {
            presenter.injectToolbar(view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!)
            NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
        }
    }

    override fun onDestroyView() {
        // Removed before super, so the listener never touches the view after it is destroyed.
        fragmentManager.removeOnBackStackChangedListener(detailsListener)
        super.onDestroyView()
    }

    override fun onPause() {
        // onResume or detailsListener sets the navigator again when the screen comes back.
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        super.onPause()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        // The spinner shows for both the first load and a pull-to-refresh, because pullToRefresh
        // is ignored.
        refreshView.isRefreshing = true
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The result comes back through the View callbacks below.
        presenter.loadWidgets(pullToRefresh)
    }

    override fun showContent() {
        refreshView.isRefreshing = false
        // view is null once the view is destroyed, and in that case the empty-view lookup is
        // skipped.
        view?.findViewById<View>(R.id.emptyView)?.toGone()
        contentView.toVisible()
    }

    override fun setData(data: HomeDisplayData) {
        // The presenter builds the adapter for the data, and the cast lets it stand as the
        // RecyclerView's adapter.
        contentView.adapter = presenter.obtainAdapter(data) as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun showEmptyView() {
        // Posted to the UI thread; when the fragment has no activity, nothing runs.
        activity?.runOnUiThread {
            refreshView.isRefreshing = false
            with(contentView) {
                // The old adapter is dropped so no stale rows remain behind the empty view.
                adapter = null
                toGone()
            }
            // The empty view fades in over 300 ms.
            ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, 300L,
                    view!!.findViewById<View>(R.id.emptyView))
        }
    }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            // A host that does not implement OnAttachPresenterCallback throws ClassCastException
            // here, which is only logged and leaves the field unset.
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    private fun setupEmptyView() {
        val emptyIcon = view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyIcon)!!
        emptyIcon.setTypefaceStyle(3)
        emptyIcon.setText(R.string.menu_inform_icon_produce_grey)
        emptyIcon.setCompoundDrawables(null, null, null, null)
        // The dimension is read in pixels, so the size is set with COMPLEX_UNIT_PX.
        emptyIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimension(emptyIcon.context, R.dimen.fragment_home_empty_icon_size).toFloat())
        val emptyTitle = view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyTitle)!!
        emptyTitle.setText(R.string.template_main_activity_catalogue_empty_title)
        emptyTitle.toVisible()
        val emptyDescription = view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyDescription)!!
        emptyDescription.setText(R.string.template_main_activity_catalogue_empty_subtitle)
        emptyDescription.setLines(3)
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(HomeFragment::class.java)
        /**
         * The fully qualified class name, public for callers that tag this fragment.
         */
        val FRAGMENT_TAG: String = HomeFragment::class.java.name
        private const val BUNDLE_KEY = "scroll_position"
    }
}
