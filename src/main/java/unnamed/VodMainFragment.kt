/*
 * Acts as the root screen of the video-on-demand store: it inflates a store-styled layout, builds
 * its presenter and registers it with the host activity, then sets up a toolbar with a
 * theme-dependent logo, a four-page tabbed pager and a search action. onAttach keeps the host as a
 * presenter callback, and onActivityCreated builds the views, the navigator and the action
 * factory. onResume and onPause hand that navigator to the application's session provider and
 * follow the back stack so the store regains it when pages opened over it close. The presenter
 * also asks the view for measurements of the app bar, shadow and tabs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alrimex.ch.tv.android.config.NetstreamApplication
import kotlinx.android.synthetic.main.fragment_vod_main.*
import ru.terrakok.cicerone.Navigator
import org.jetbrains.anko.dimen
import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs
import unnamed.VodStoreStylesKt.createBcdHeaderPhoneBtnBg

/**
 * A {@link Fragment} subclass as the root+navigation fragment of the vod section.
 */
class VodMainFragment : MvpFragment<VodMainContract.View, MvpBaseState, VodMainContract.Presenter>(), VodMainContract.View {

    /**
     * Built on first access, when onActivityCreated assigns it to the pager; the presenter turns
     * the four page tags, in this tab order, plus the fragment arguments into tab items.
     */
    private val mPagerAdapter: TabsPagerAdapter by lazy {
        TabsPagerAdapter(
                context,
                childFragmentManager,
                (presenter as VodMainContract.Presenter)
                        .buildTabsItem(
                                arrayOf(
                                        VodOverviewFragment.FRAGMENT_TAG,
                                        VodMoviesFragment.companion.getFRAGMENT_TAG(),
                                        VodSeriesFragment.companion.getFRAGMENT_TAG(),
                                        VodMyMoviesFragment.companion.getFRAGMENT_TAG()),
                                arguments))
    }

    private val mOffsetListener: AppBarLayout.OnOffsetChangedListener by lazy {
        object : AppBarLayout.OnOffsetChangedListener {
            /**
             * verticalOffset is zero with the app bar fully expanded and negative while it
             * collapses, so the shadow follows the bar's visible bottom: height 200 and offset -56
             * put it at 144.
             */
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                ViewUtils.setShadowTopOffset(vodShadow, appBarLayout.height + verticalOffset)
            }
        }
    }

    /**
     * Set in onAttach, read once in onActivityCreated and cleared in onDetach; stays null if the
     * host does not implement the interface.
     */
    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null

    private lateinit var navigator: Navigator

    private lateinit var actionFactory: VodActionFactory

    companion object {

        private val LOG_TAG = TagLogger.makeTag(VodMainFragment::class.java)

        /**
         * The class name serves as the tag, so it is unique per fragment class.
         */
        val FRAGMENT_TAG: String = VodMainFragment::class.java.name
    }

    override fun getLayoutRes() = R.layout.fragment_vod_main

    /**
     * If the hosting activity implements {@link OnAttachPresenterCallback} it is kept as callback
     * to register the presenter.

     * @param context the context the fragment is attached to
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads register the callback; this one uses the activity directly,
        // while the Activity overload hands the same work to DeviceUtils.runOnUiThread.
        registerCallbackToRegisterPresenter(activity)
    }

    /**
     * If the activity implements {@link OnAttachPresenterCallback} it is kept as callback
     * to register the presenter.

     * @param activity to cast the argument to {@link OnAttachPresenterCallback}
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        DeviceUtils.runOnUiThread { registerCallbackToRegisterPresenter(activity) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes = getLayoutRes()
        // The store's external id selects the header button background passed to the inflater
        // along with the layout.
        val bcdKey = arguments.getString("vod_store_external_id")
        val bcd = createBcdHeaderPhoneBtnBg(bcdKey)
        return MvpViewInflater.inflate(this, inflater, container, savedInstanceState, layoutRes, bcd)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A safe call: with no host callback the presenter is simply not registered.
        mOnAttachPresenterCallback?.initPresenter(presenter, VodMainContract.Presenter::class.java)

        if (DeviceUtils.isTablet()) {
            vodTabs.tabMode = TabLayout.MODE_SCROLLABLE
        }

        (presenter as VodMainContract.Presenter).setMiniPlayerVisibility(View.VISIBLE)

        // Clears the title; the logo is set later when the image load completes.
        toolbarActionbar.title = ""

        val storeLogoId = findOutStoreLogoId()

        val localContext = context
        val height = localContext.dimen(R.dimen.bcd_header_phone_logo_height)
        val width = localContext.dimen(R.dimen.bcd_header_phone_logo_width)

        val key = ImageKeyFactory().createKey(storeLogoId)
        // The logo is requested at the size of the two dimensions; the target uses a safe call
        // because the view may already be gone when the bitmap arrives.
        ImageLoader.load(localContext, ImageRequestWithPadding(key, width, height),
                object : SimpleTarget<Bitmap>(width, height) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable = BitmapDrawable(localContext.resources, resource)
                        toolbarActionbar?.logo = drawable
                    }
                }
        )
        // inject toolbar to presenter
        (presenter as VodMainContract.Presenter).apply {
            injectToolbar(toolbarActionbar)
            lockFilterDrawer(true)
            setMainMenuEnabled(true)
        }
        // Paired with the removal in onDestroyView so the listener does not outlive the view.
        vodAppBar.addOnOffsetChangedListener(mOffsetListener)
        vodPager.adapter = mPagerAdapter
        vodTabs.setupWithViewPager(vodPager)
        // With swiping off, pages change only through the tabs.
        vodPager.setSwipeEnabled(false)
        // lateinit: onResume and pagesListener rely on this having run first, which the lifecycle
        // order onActivityCreated before onResume provides.
        navigator = VodMainNavigatorFactory().createNavigator(activity, R.id.container)
        // Each animation starts at the given x and y and spans the clicked view's width and
        // height.
        val animator = BcdAnimationConfigurator { v, x, y -> BcdAnimationArgs(x, y, 0, v.width, v.height, true, true) }
        val systemProvider = SystemManagementContextProviderImpl(localContext)
        val router = NetstreamApplication.getInstance().router
        actionFactory = VodActionFactoryImpl(animator, systemProvider, router)

        // Makes the system call onCreateOptionsMenu, which adds the search item handled below.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Registration here and removal in onPause are mirrored, so the store's navigator is held
        // only while the fragment is resumed.
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
        fragmentManager.addOnBackStackChangedListener(pagesListener)
    }

    override fun onPause() {
        fragmentManager.removeOnBackStackChangedListener(pagesListener)
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        super.onPause()
    }

    /**
     * A page opened over the store (details, a selection, search) takes the router's navigator and
     * removes it when it closes: once the last one is closed, the store's navigator is back.
     */
    private val pagesListener = android.app.FragmentManager.OnBackStackChangedListener {
        // Though declared after onResume, this property is initialised at construction, before any
        // lifecycle call can register it.
        if (fragmentManager.backStackEntryCount == 0) {
            NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
        }
    }

    /**
     * Removes any possible reference to an attached presenter callback.
     */
    override fun onDetach() {
        super.onDetach()
        mOnAttachPresenterCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vodAppBar.removeOnOffsetChangedListener(mOffsetListener)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_vods, menu)
        ContextHelper.applyIconTint(menu.findItem(R.id.search), context, R.attr.tint_search_menu_icon)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.search -> {
            // Bundle.getLong yields 0 if the id is absent; the action is created and executed at
            // once on every tap.
            val storeId = arguments.getLong("vod_store_id")
            val externalId = arguments.getString("vod_store_external_id")
            val storeLogoId = findOutStoreLogoId()

            actionFactory.createAction(storeId, externalId, storeLogoId).execute()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Calculates the top for the bcd exit animation from the top inset of the shadow layout.
     */
    override fun calculateBcdExitAnimationReturnTop(): Int {
        return vodShadow.getTopInset()
    }

    /**
     * Calculates the size of the status bar that is visible in the view port.
     */
    override fun calculateStatusBarHeight(): Int {
        val globalVisibleRect = Rect()
        val appBarLayout = vodAppBar

        appBarLayout.getGlobalVisibleRect(globalVisibleRect)

        // Height minus the part of the bar below the shadow's top inset: height 300, visible
        // bottom 324 and inset 48 give 300 - 276 = 24.
        return appBarLayout.height - (globalVisibleRect.bottom -
                calculateBcdExitAnimationReturnTop())
    }

    /**
     * Calculates the tabs height.
     */
    override fun calculateTabsHeight(): Int {
        return vodTabs.height
    }

    /**
     * Builds a presenter for this view.

     * @return an instance of the presenter responsible for this view
     */
    override fun createPresenter(): VodMainContract.Presenter {
        // The presenter reads platform resources through a repository bound to this fragment's
        // context.
        val resourcesProvider: PlatformResourcesProvider = BcdRepositoryImpl(context)
        return VodMainPresenter(resourcesProvider)
    }

    /**
     * Picks the logo matching the current theme, for the toolbar image and for the search action.
     */
    private fun findOutStoreLogoId() =
            if (ImageLoader.isLightTheme()) {
                arguments.getString("vod_store_light_logo_id")
            } else {
                arguments.getString("vod_store_dark_logo_id")
            }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            // A host that does not implement the interface throws on the cast; the error is logged
            // and the field keeps its previous value.
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#${e.message}", e)
        }
    }

}
