/*
 * Shows one VOD selection as a grid of movies, built from the arguments written by newInstance and
 * driven by a presenter created from those same arguments. On attach the host activity is kept as
 * an attach callback; onActivityCreated hands it the presenter, sets the toolbar, adds an app bar
 * offset listener that moves the shadow, then builds the list and paginator. The presenter then
 * drives the screen through the View methods for pages, empty state and the loading item. The
 * navigator is registered with the session provider only between onResume and onPause, and
 * onDestroyView releases the paginator and the listener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrimex.ch.tv.android.config.NetstreamApplication
import android.support.v7.widget.RecyclerView
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import com.transitionseverywhere.Slide

class VodOverviewSingleSelectionFragment : MvpFragment<VodSingleSectionContract.View, MvpBaseState, VodSingleSectionContract.Presenter>(), VodSingleSectionContract.View {
    /**
     * Built lazily on first onResume, when the activity is available, then reused on every later
     * resume.
     */
    private val navigator by lazy {
        val factory = VodMainNavigatorFactory()
        factory.createNavigator(requireActivity(), R.id.vodNavigationManager)
    }
    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null
    private lateinit var adapter: VodMoviesAdapter
    /**
     * Stays 0 until the app bar first reports an offset, so getAppBarHeight returns 0 before that.
     */
    private var verticalAppBarOffset = 0
    private val mOffsetListener by lazy {
        // The offset i is zero when fully expanded and negative while collapsing: a 200 px bar at
        // i = -50 leaves 150 px visible.
        AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            // visible part of the app bar, the shadow follows it
            verticalAppBarOffset = appBarLayout.height + i
            ViewUtils.setShadowTopOffset(requireView().findViewById(R.id.shadow), verticalAppBarOffset)
        }
    }
    private var listPaginator: ListPaginator? = null
    override fun getAppBarHeight(): Int {
        return verticalAppBarOffset
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val id = layoutRes
        // Throws if the fragment was not created through newInstance; the store external id
        // selects the overview style.
        val extra = arguments!!.getString("vod_store_external_id")!!
        return MvpViewInflater.inflate(this, inflater, container, savedInstanceState, id, VodStoreStylesKt.createOverviewStyle(extra))
    }

    override fun getScrolledAppBarOffset(): Int {
        // Reports the shadow inset that the offset listener last set.
        val shadow = requireView().findViewById<DrawShadowFrameLayout>(R.id.shadow)!!
        return shadow.topInset
    }

    override fun getTopInsetHeight(): Int {
        return requireView().findViewById<AppBarLayout>(R.id.appBar)!!.height
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The support library's onAttach(Context) also calls the Activity overload, so
        // registration runs again there, posted to the UI thread, storing the same activity.
        registerCallbackToRegisterPresenter(requireActivity())
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        DeviceUtils.runOnUiThread {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Does nothing if the activity is not an OnAttachPresenterCallback, because the callback
        // is then null.
        mOnAttachPresenterCallback?.attachPresenter(presenter, VodSingleSectionContract.Presenter::class.java)
        requireView().findViewById<Toolbar>(R.id.toolbarActionbar)!!.title = arguments!!.getString("title")
        presenter!!.injectToolbar(view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!)
        presenter!!.isMainMenuEnabled = false
        requireView().findViewById<AppBarLayout>(R.id.appBar)!!.addOnOffsetChangedListener(mOffsetListener)
        // Runs last because the adapter and column count come from the presenter set up above.
        setupMoviesList()
    }

    override fun onResume() {
        super.onResume()
        // Paired with removeNavigator in onPause, so only the resumed fragment holds the session
        // navigator.
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    override fun onPause() {
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        super.onPause()
    }

    fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            // If the activity does not implement the interface, the failed cast is logged and the
            // callback stays null.
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    protected override fun getLayoutRes(): Int {
        return R.layout.fragment_vod_overview_selection_page
    }

    override fun createPresenter(): VodOverviewSingleSelectionPresenter {
        // Keys match newInstance; getLong yields 0 for a missing id, while each getString followed
        // by !! throws.
        val id = arguments!!.getLong("id")
        val externalId = arguments!!.getString("external_id")!!
        val storeId = arguments!!.getLong("vod_store_id")
        val storeExternalId = arguments!!.getString("vod_store_external_id")!!
        val storeLogoId = arguments!!.getString("vod_store_logo_id")!!

        return VodOverviewSingleSelectionPresenter(id,
                externalId,
                storeId,
                storeExternalId,
                storeLogoId,
                SystemManagementContextProviderImpl(context),
                NetstreamApplication.getInstance().router,
                NetstreamApplication.getInstance().createTracker().networkScheduler,
                VodNetworkServiceProviderImpl(context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null when the list was never set up, so there is nothing to release.
        if (listPaginator != null) {
            listPaginator!!.unbind()
        }
        requireView().findViewById<AppBarLayout>(R.id.appBar)!!.removeOnOffsetChangedListener(mOffsetListener)
    }

    override fun showEmptyView() {
        val emptyView = requireView().findViewById<View>(R.id.emptyView)
        // Fades the empty view in over 300 ms while the list is hidden at once.
        val millisecondsDuration = 300L
        ViewAnimations.setVisibilityAnimatedWithDuration(View.VISIBLE, millisecondsDuration, emptyView)
        val contentView = requireView().findViewById<RecyclerView>(R.id.contentView)!!
        contentView.toGone()
    }

    override fun prepareToAnimateAdapterChanges() {
        val transition = Slide()
        val sceneRoot = view as ViewGroup
        // The slide applies to the layout changes made right after this call, such as the next
        // inserted page.
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }

    override fun insertNewPageData(models: List<ViewVisitor>) {
        adapter.insertNewPage(models)
    }

    override fun changeVisibilityOfLoadingItem() {
        adapter.notifyItemChanged(adapter.itemCount)
    }

    private fun setupMoviesList() {
        val presenter = presenter as VodSingleSectionContract.Presenter
        adapter = presenter.obtainAdapter()
        val contentView = view!!.findViewById<RecyclerView>(R.id.contentView)!!
        // The grid width in columns comes from the presenter.
        contentView.layoutManager = GridLayoutManager(contentView.context, presenter.calculateColumnCount())
        contentView.addItemDecoration(VodMoviesDecorator(ResourceUtils.getDimensionPixelSize(contentView.context, R.dimen.box_side_spacing_very_small)))
        contentView.setHasFixedSize(true)
        // Only the top padding changes, reserving room for the pagination loader; the other sides
        // keep their layout values.
        contentView.setPadding(contentView.paddingLeft,
                ResourceUtils.getDimensionPixelSize(contentView.context, R.dimen.pagination_loader_height),
                contentView.paddingRight,
                contentView.paddingBottom)
        // Releases a paginator still bound from an earlier setup before a new one is bound.
        if (listPaginator != null) {
            listPaginator!!.unbind()
        }
        contentView.adapter = adapter
        // The presenter must also implement PaginationCallbacks, or this cast throws.
        listPaginator = RecyclerViewPagination.Builder(contentView, presenter as PaginationCallbacks).build()
        // The paginator starts flagged as having no more data to load.
        listPaginator?.setHasMoreDataToLoad(false)
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(VodOverviewSingleSelectionFragment::class.java)
        /**
         * The class name serves as the tag for fragment transactions.
         */
        val FRAGMENT_TAG: String = VodOverviewSingleSelectionFragment::class.java.name
        fun newInstance(selectionId: Long,
                        selectionExternalId: String,
                        title: String,
                        storeId: Long,
                        storeExternalId: String,
                        storeLogoId: String): VodOverviewSingleSelectionFragment {
            // The capacity of six matches the six entries put below, which use the same keys that
            // createPresenter and onCreateView read.
            val fragmentArguments = Bundle(6)
            fragmentArguments.putString("vod_store_external_id", storeExternalId)
            fragmentArguments.putLong("vod_store_id", storeId)
            fragmentArguments.putString("vod_store_logo_id", storeLogoId)
            fragmentArguments.putString("title", title)
            fragmentArguments.putLong("id", selectionId)
            fragmentArguments.putString("external_id", selectionExternalId)
            val singleSelectionPageVodMoviesFragment = VodOverviewSingleSelectionFragment()
            singleSelectionPageVodMoviesFragment.arguments = fragmentArguments
            return singleSelectionPageVodMoviesFragment
        }
    }
}
