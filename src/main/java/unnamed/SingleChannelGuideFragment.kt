/*
 * Shows one channel's program guide as a swipeable pager of tabs, driven by a presenter built from
 * the fragment arguments "channel" and "millis". The fragment binds the toolbar, app bar and pager
 * to the presenter in onActivityCreated. It builds the pager adapter only once the timeline view
 * is attached to a window. Pager child fragments are tracked by tag so they can be removed after a
 * restore or when another channel is chosen. The Cicerone navigator is registered only between
 * onResume and onPause.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.design.widget.AppBarLayout
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Broadcast
import com.alrimex.ch.tv.android.model.Channel

import kotlinx.android.synthetic.main.fragment_single_channel_guide.*
import ru.terrakok.cicerone.Navigator
import unnamed.ContextHelper.tintMenuItem
import unnamed.ViewUtils.setShadowTopOffset
import unnamed.ViewAnimations.setVisibilityAnimatedWithDuration

class SingleChannelGuideFragment
    : MvpFragment<SingleChannelGuideView, MvpBaseState, SingleChannelGuidePresenter<SingleChannelGuideView>>(),
      SingleChannelGuideView {

    private lateinit var navigator: Navigator
    private lateinit var actionFactory: NavigationRouter

    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes(): Int = R.layout.fragment_single_channel_guide

    // Requires both "channel" and "millis" in the arguments and otherwise throws
    // IllegalArgumentException. The new presenter gets the channel and the millis value, and is
    // handed to the host context at once if that context implements OnAttachPresenterCallback.
    override fun createPresenter(): SingleChannelGuidePresenter<SingleChannelGuideView> {

        if (arguments.containsKey("channel") && arguments.containsKey("millis")) {

            // Inside run, this is the fragment manager, so it becomes the presenter's first
            // argument.
            val presenter = getFragmentManager().run {
                SingleChannelGuidePresenterImpl(this,
                                                PlatformContextOperationsProviderImpl(context),
                                                BcdRepositoryImpl(context),
                                                SystemManagementContextProviderImpl(context),
                                                NetstreamApplication.getInstance().router,
                                                MorePopupOperationsPresenter(context,
                                                                             fragmentManager,
                                                                             loaderManager),
                                                ProgramUpdater(context, Handler(Looper.getMainLooper()))
                )
            }

            val channel = arguments.getParcelable<Channel>("channel")
            presenter.setChannelData(channel, arguments.getLong("millis"))

            return presenter.apply {
                context.takeIf { it is OnAttachPresenterCallback }?.let {
                    (context as OnAttachPresenterCallback).attachPresenter(presenter, SingleChannelGuidePresenter::class.java)
                }
            }
        }

        throw IllegalArgumentException("Can't show single channel guide without required data like channel and currentDate!")

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the activity does not implement the callback, the cast failure is only logged and
            // the field stays null, so the attach call in onActivityCreated is skipped.
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        navigator = EpgPhoneNavigator(activity)

        actionFactory = NavigationRouterImpl(SystemManagementContextProviderImpl(activity), NetstreamApplication.getInstance().router)

        // Tags saved by onSaveInstanceState name child fragments that the child fragment manager
        // restores. They are removed here, before any adapter is set, so the pager is rebuilt with
        // new pages.
        val tags = if (savedInstanceState != null)
            savedInstanceState.getStringArray(KEY_VIEWPAGER_FRAGMENT_TAGS)
        else
            null
        cleanPages(tags)

        mOnAttachPresenterCallback?.attachPresenter(presenter, SingleChannelGuidePresenter::class.java)
        presenter.restoreState(savedInstanceState)

        presenter.run {
            toolbarActionbar.let {
                setToolbar(it)
                setToolbarMode(0)
                setBackNavigationEnabled(true)
            }
        }

        guideAppBar.run {
            addOnOffsetChangedListener(mAppBarOffsetChangedListener)
        }

        viewPager.addOnPageChangeListener(presenter.getPageChangeListener())
        // The starting shadow offset is twice the action bar height. The app bar listener updates
        // it while scrolling.
        setShadowTopOffset(shadow, getDefaultShadowTopOffset(context))
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        NetstreamApplication.getInstance().navigatorHolder.setNavigator(navigator)
        // Data is loaded only when no adapter exists yet, so a later resume keeps the pages
        // already built.
        if (viewPager.adapter == null) {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        NetstreamApplication.getInstance().navigatorHolder.removeNavigator()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        //Save fragment tags of all adapter fragments
        viewPager.let {
            // These tags let onActivityCreated remove the restored child pages after recreation.
            if (it?.adapter != null) {
                outState.putStringArray(KEY_VIEWPAGER_FRAGMENT_TAGS,
                                        (viewPager?.adapter as TabsPagerAdapter).getFragmentTags())
            }
        }

        presenter?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        guideAppBar.run {
            removeOnOffsetChangedListener(mAppBarOffsetChangedListener)
        }
        viewPager.clearOnPageChangeListeners()
        // Also covers the case where the timeline never got attached and the listener is still
        // registered.
        timeLine.
                removeOnAttachStateChangeListener(mOnAttachStateChangeListener)
    }


    // Builds the pages once the timeline is attached. It stays registered until onDestroyView, so
    // every later attach rebuilds them again.
    private val mOnAttachStateChangeListener = object: SimpleOnAttachStateChangeListener() {

        override fun onViewAttachedToWindow(v: View) {

            onTimeLineDataReady()
        }
    }

    // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed. With a range
    // of 200, the shadow offset moves from 400 to 200.
    private val mAppBarOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        setShadowTopOffset(shadow,
                           (verticalOffset + appBarLayout.totalScrollRange * 2))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.single_channel, menu)

        var item = menu.findItem(R.id.menu_vpn_progress)

        tintMenuItem(item, android.R.attr.windowBackground)
        // Kept so showOperationProgress can toggle the progress item. Calls made before the menu
        // exists do nothing.
        mOptionsMenu = menu

    }

    private var mOptionsMenu: Menu? = null
    override fun showOperationProgress(show: Boolean) {
        mOptionsMenu?.findItem(R.id.menu_vpn_progress)?.setVisible(show)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_settings -> {
                // Opens navigation for the favorite that the presenter reports as selected,
                // through the router built in onActivityCreated.
                actionFactory.openNavigation(presenter.getSelectedFavoriteId()).execute()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // The empty view is hidden first and shown again only for an empty list. Swiping is enabled
    // only when there are broadcasts.
    override fun onDataLoadingFinished(data: List<Broadcast>) {
        hideEmptyView()

        if (data.isEmpty()) {
            showEmptyView()
        } else {
            setViewPagerSwipingEnabled(true)
        }
    }

    override fun onDataLoadingFailed() {
        showEmptyView()
    }

    override fun dateSelected(position: Int) {
        viewPager.currentItem = position
    }

    override fun newChannelSelected(channel: Channel, millis: Long) {
        // Updating the arguments makes a later createPresenter, for example after recreation, use
        // the new channel and time.
        arguments.putParcelable("channel", channel)
        arguments.putLong("millis", millis)
        // Without an adapter nothing is rebuilt here; the next onResume loads the data through
        // loadData.
        if(viewPager.adapter != null) {
            cleanPages()
            loadData()
            viewPager.currentItem = presenter.getUserSelectedItemPos()
        }
    }

    override fun setNewScreenTitle(title: String) {
        toolbarActionbar.title = title
    }

    override fun setViewPagerSwipingEnabled(enable: Boolean) {
        viewPager.setSwipeEnabled(enable)
    }

    override fun onBcdFailed() {
        showToast(activity, R.string.def_service_error)
    }

    private fun loadData() {
        // The adapter is built only once the timeline is attached; otherwise the attach listener
        // defers it.
        if (timeLine.isAttachedToWindow) {
            onTimeLineDataReady()
        } else {
            timeLine.
                    addOnAttachStateChangeListener(mOnAttachStateChangeListener)
        }
    }

    // Sets a new adapter and then asks the presenter to select its remembered position.
    private fun onTimeLineDataReady() {
        setPagerAdapter()
        presenter.let { val selectedItemPos = it.getUserSelectedItemPos()
        TagLogger.debug(LOG_TAG, "onTimeLineDataReady# presenter.getUserSelectedItemPos() = $selectedItemPos")
        presenter.selectItem(selectedItemPos) }
    }

    private fun setPagerAdapter() {
        // initTabs runs before getTabs so the adapter gets the freshly built tab list.
        presenter.initTabs()
        viewPager.adapter =
                TabsPagerAdapter(context, childFragmentManager, presenter.getTabs())
    }

    private fun cleanPages() {
        cleanPages((viewPager?.adapter as? TabsPagerAdapter)?.getFragmentTags())
    }

    // Removes each tagged child fragment in one transaction and skips tags that match no fragment.
    // Null tags do nothing. commitAllowingStateLoss lets this run after state was saved, and
    // executePendingTransactions finishes the removal before a new adapter is set.
    private fun cleanPages(tags: Array<String>?) {
        tags?.let {
            val manager = childFragmentManager
            val ts = manager.beginTransaction()
            for (tag in tags) {
                val fragment = manager.findFragmentByTag(tag)
                if (fragment != null) {
                    ts.remove(fragment)
                }
            }
            ts.commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
    }

    private fun getDefaultShadowTopOffset(context: Context) = ViewUtils.getActionBarHeight(context) * 2

    private fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

    private fun showEmptyView() {
        emptyView.let {
            if (it.visibility != View.VISIBLE) {
                // A duration of 0 shows the view at once. The call is skipped if the view is
                // already visible.
                setVisibilityAnimatedWithDuration(View.VISIBLE, 0L, it)
            }
        }
    }

    private fun hideEmptyView() {
        emptyView.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(SingleChannelGuideFragment::class.java)

        val FRAGMENT_TAG = SingleChannelGuideFragment::class.java.name

        /**
         * Bundle key for the pager's child fragment tags, written in onSaveInstanceState and read
         * in onActivityCreated.
         */
        private val KEY_VIEWPAGER_FRAGMENT_TAGS = "fragment_tags"
    }

}
