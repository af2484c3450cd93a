/*
 * Abstract base for a sport center screen. It builds a presenter over a network provider and
 * passes it to the host activity through OnAttachPresenterCallback. When the activity is created,
 * it lets the presenter take over the toolbar, load store info and lock the filter drawer, then
 * connects the subclass's pager adapter to the tabs. An app bar offset listener keeps a shadow
 * view at the bar's visible bottom: it is added in onActivityCreated and removed in onDestroyView.
 * The toolbar logo loads asynchronously into a Glide target, and followPages restores a navigator
 * when the back stack empties.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alrimex.ch.tv.android.config.NetstreamApplication
import kotlinx.android.synthetic.main.activity_sport_center.*
import ru.terrakok.cicerone.Navigator

abstract class SportCenterFragment : MvpFragment<SportCenterContract.View, MvpBaseState, SportCenterContract.Presenter>(),
    SportCenterContract.View {

    override fun getLayoutRes(): Int {
        return R.layout.activity_sport_center
    }

    override fun createPresenter(): SportCenterPresenter2 {
        val sportCenterProvider : SportCenterNetworkServiceProvider = SportCenterProviderImpl(context!!)
        return SportCenterPresenter2(sportCenterProvider)
    }

    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null

    /**
     * Framework fragments from API 23 call both onAttach overloads, while older ones call only the
     * Activity overload, so the SDK check below registers the callback once on every API level.
     */
    override fun onAttach(context: Context) {
        super<MvpFragment>.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super<MvpFragment>.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            registerCallbackToRegisterPresenter(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host gets the presenter before any presenter call below, and this is skipped while
        // the callback is null.
        onAttachPresenterCallback?.attachPresenter(presenter, SportCenterContract.Presenter::class.java)
        injectToolbar()
        (presenter  as SportCenterContract.Presenter).loadSportCenterStoreInfo()
        (presenter  as SportCenterContract.Presenter).lockFilterDrawer(true)
        (sportCenterAppBar as AppBarLayout).addOnOffsetChangedListener(offsetListener)
        // The adapter is set before setupWithViewPager so the tabs are built from its pages.
        sportCenterPager.adapter = getPagerAdapter()
        sportCenterTabs.setupWithViewPager(sportCenterPager)
    }

    /**
     * The same lazily created listener instance that was added is removed here, so the old app bar
     * drops its reference to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (sportCenterAppBar as AppBarLayout).removeOnOffsetChangedListener(offsetListener)
    }

    override fun setToolbarTitle() {
        toolbarActionbar.title = resources.getString(R.string.drawer_item_sport_center)
    }

    /**
     * The width and height come from dimension resources and serve as both the request size and
     * the Glide target size, and context!! throws if the fragment is detached.
     */
    override fun loadToolbarLogo(logoId: String) {
        context!!.let { context ->

            val logoWidth =
                ResourceUtils.getDimensionPixels(
                    context,
                    R.dimen.common_padding
                )
            val logoHeight =
                ResourceUtils.getDimensionPixels(
                    context,
                    R.dimen.common_palette_padding_small
                )

            val logoImageRequest = ImageRequestWithPadding(
                ImageKeyFactory().createKey(logoId),
                logoWidth, logoHeight
            )

            ImageLoader.load(
                context,
                logoImageRequest,
                ToolbarLogoTarget(
                    context,
                    logoWidth,
                    logoHeight,
                    logoWidth,
                    logoHeight,
                    this
                )
            )
        }
    }

    /**
     * The presenter takes over the toolbar, and the title is then blanked so only the logo shows.
     */
    protected open fun injectToolbar() {
        (presenter  as SportCenterContract.Presenter).injectToolbar(toolbarActionbar)
        toolbarActionbar.title = ""
    }

    // The host activity is expected to implement OnAttachPresenterCallback.
    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        // If the cast fails, the exception is only logged and the field keeps its previous value.
        try {
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }

    abstract fun getPagerAdapter() : TabsPagerAdapter

    /**
     * This keeps the one registered listener so followPages can replace it.
     */
    private var pagesListener: android.app.FragmentManager.OnBackStackChangedListener? = null

    /**
     * Follows the pages opened over the section (an event's details, a sport's page) while the section's navigator
     * is set; null stops. A page sets its own navigator and removes it when it closes, and the section stays resumed
     * under it: once the last page is closed, the section's navigator is set again.
     */
    protected fun followPages(navigator: Navigator?) {
        // The old listener is removed first, so at most one listener is ever registered.
        pagesListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        pagesListener = navigator?.let {
            android.app.FragmentManager.OnBackStackChangedListener {
                // Zero entries means every page opened over the section has been popped.
                if (fragmentManager.backStackEntryCount == 0) {
                    NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
                }
            }
        }
        pagesListener?.let { fragmentManager.addOnBackStackChangedListener(it) }
    }

    /**
     * The shadow offset is the app bar height plus verticalOffset, which is zero when expanded and
     * negative while collapsing, for example 200 + (-80) = 120.
     */
    private val offsetListener by lazy {
        AppBarLayout.OnOffsetChangedListener{ appbar, verticalOffset ->
            ViewUtils.setShadowTopOffset(sportCenterShadow, appbar.height + verticalOffset)
        }
    }

    class ToolbarLogoTarget(private val context: Context, private val logoWidth: Int, private val logoHeight: Int,
                            width: Int, height : Int,  private val fragment: SportCenterFragment) : SimpleTarget<Bitmap>(width, height) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val logo = BitmapDrawable(context.resources, resource)
            // The safe call skips the update if the view is gone when the bitmap arrives.
            fragment.toolbarActionbar?.logo = logo
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(SportCenterFragment::class.java)
    }

}
