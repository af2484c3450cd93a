/*
 * Base fragment for a sport event detail screen: a collapsing app bar with the event image and
 * participants sits above a RecyclerView that the presenter fills. onViewCreated keeps the saved
 * bundle, and attachPresenter hands the presenter a state that restoreState rebuilds from that
 * bundle or, failing that, from the fragment arguments. onActivityCreated must run before
 * onResume, because it creates the navigator that onResume registers with the application session
 * provider, then loads data; onPause undoes both steps. onSaveInstanceState writes the same three
 * keys that restoreState requires.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import kotlinx.android.synthetic.main.sportscenter_fragment_bcd.*
import ru.terrakok.cicerone.Navigator
import unnamed.BcdState as BcdBaseState
import unnamed.MapExtensionsKt.convertBundleToMap
import unnamed.MapExtensionsKt.convertToBundle
import unnamed.SportCenterBcdContract as BcdContract
import unnamed.WishListState as WishlistState

/**
 * Subclasses pick the concrete view and presenter types, and the fragment itself implements
 * BcdView, so every view callback below is shared by all subclasses.
 */
abstract class BcdFragment<V : BcdContract.BcdView, P : BcdContract.BcdPresenter<V>> :
    MvpFragment<V, BcdContract.BcdState, P>(), BcdContract.BcdView {

    companion object {
        const val DEFAULT_ITEM_POSITION = 0
        private val LOG_TAG = TagLogger.makeTag(BcdFragment::class.java)

        private const val KEY_WISHLIST_ID = "wishlist_id"
        private const val KEY_LOADING_STATE = "loading_state"
        private const val KEY_EVENT = "event"
    }

    private lateinit var howToWatchDialogHelper: HowToWatchDialogHelper
    private lateinit var navigator: Navigator

    private val offsetListener = object : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses, so adding the height gives the visible part: with height 600 and offset
            // -150 the result is 450, below 600, so the participants are hidden; at offset 0 the
            // result is 600 and they show again.
            val correctedOffset = verticalOffset + appBarLayout.height
            ViewUtils.setShadowTopOffset(shadow, correctedOffset)
            // toggle the participants line once the app bar starts to collapse
            if (correctedOffset < appBarLayout.height) {
                participants.toInvisible()
            } else {
                participants.toVisible()
            }
        }

    }

    /**
     * Stays null when the host activity is not a PresenterRouter, since the failed cast is only
     * logged.
     */
    protected var onAttachPresenterCallback: PresenterRouter? = null

    /** The bundle onViewCreated got; attachPresenter restores the state from it. */
    private var savedState: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored before the superclass call, so the bundle is already in place if attachPresenter
        // runs during that call.
        savedState = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
    }

    override fun attachPresenter() {
        // restoreState always builds a state, even though its return type is nullable.
        presenter.attachView(mvpView, restoreState(savedState))
    }

    override fun getLayoutRes(): Int {
        return R.layout.sportscenter_fragment_bcd
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateWithStyle(
            inflater, container,
            savedInstanceState, getLayoutRes(), R.style.Theme_SportCenter
        )
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super<MvpFragment>.onAttach(context)
        attachPresenterCallback(activity)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onAttach(activity: Activity) {
        super<MvpFragment>.onAttach(activity)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachPresenterCallback(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super<MvpFragment>.onActivityCreated(savedInstanceState)
        // The navigator is lateinit and first read in onResume, so it must be created here, before
        // the fragment resumes.
        navigator = SportCenterBcdNavigator(activity)
        TagLogger.debug(
            LOG_TAG, "onActivityCreated# event = ${arguments.getParcelable<VoSportCenterEvent>(
                "sport_center_event"
            )}"
        )
        howToWatchDialogHelper = HowToWatchDialogHelperImpl(
            fragmentManager, PlatformContextOperationsProviderImpl(context),
            BcdRepositoryImpl(context), DialogStyleConfigImpl()
        )
        applyStatusBarPolicy(view!!)
        bcdAppBar.addOnOffsetChangedListener(offsetListener)
        ViewUtils.setShadowVisible(shadow, false, false)
        val contentView = this.contentView

        val vto = contentView.viewTreeObserver
        // A one-shot listener: the presenter hears about the first layout pass of the content list
        // only once.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // If the captured observer is no longer alive, the listener is removed from the
                // view's current observer, because calling remove on a dead observer throws
                // IllegalStateException.
                val vto = if (vto.isAlive) vto else contentView.viewTreeObserver
                vto.removeOnGlobalLayoutListener(this)
                presenter.onLayoutComplete(R.id.sport_center_bcd_content)
            }

        })

        val contentView1 = this.contentView
        val context = contentView1.context
        contentView1.layoutManager = LinearLayoutManager(context)

        // The list's size does not depend on its adapter contents, so adapter changes skip a full
        // relayout of the RecyclerView.
        contentView1.setHasFixedSize(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If there is no presenter, nothing is written, and the next restoreState falls back to
        // defaults.
        presenter?.let {
            val state = it.state as BcdContract.BcdState

            outState.putBundle(KEY_WISHLIST_ID, convertToBundle(state.baseState.wishListState.wishListIds))
            outState.putSerializable(KEY_LOADING_STATE, state.howToWatchState.loadingState)
            outState.putParcelable(KEY_EVENT, state.event)
        }
    }

    fun restoreState(savedInstanceState: Bundle?): BcdContract.BcdState? {
        val state: BcdContract.BcdState
        // All three keys must be present; if any one is missing, the whole state is rebuilt from
        // defaults rather than merged with the saved parts.
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_LOADING_STATE) ||
            !savedInstanceState.containsKey(KEY_WISHLIST_ID) || !savedInstanceState.containsKey(KEY_EVENT)
        ) {
            // Default state: an empty wishlist, the INIT loading state and the event from the
            // fragment arguments, which use a different key than the saved bundle.
            val wishListMap = emptyMap<String, String>()
            val wishlistState = WishlistState(wishListMap)
            val bcdBaseState = BcdBaseState(wishlistState)
            val loadingStateHowToWatch = HowToWatchContract.LoadingState.INIT
            val howToWatchState = HowToWatchState(loadingStateHowToWatch)
            val event = arguments.getParcelable<VoSportCenterEvent>(
                "sport_center_event"
            )
            state = BcdStateImpl(bcdBaseState, howToWatchState, event)
        } else {
            // The wishlist map travels as a nested Bundle, and the loading state travels as a
            // Serializable that is cast back to the enum.
            val wishListMap = convertBundleToMap(savedInstanceState.getBundle(KEY_WISHLIST_ID)!!)
            val wishlistState = WishlistState(wishListMap)
            val bcdBaseState = BcdBaseState(wishlistState)
            val loadingState =
                savedInstanceState.get(KEY_LOADING_STATE) as HowToWatchContract.LoadingState
            val howToWatchState = HowToWatchState(loadingState)
            val event = savedInstanceState.getParcelable<VoSportCenterEvent>(KEY_EVENT)
            state = BcdStateImpl(bcdBaseState, howToWatchState, event)
        }
        return state
    }

    override fun onResume() {
        super<MvpFragment>.onResume()
        // Mirrors onPause: the presenter is attached and the navigator registered on every resume,
        // and then loading starts again.
        presenter.onAttach()
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
        loadData()
    }

    override fun onPause() {
        super<MvpFragment>.onPause()
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        presenter.onDetach()
    }

    override fun setData(data: List<BcdViewVisitor>) {
        // Each call installs a fresh adapter from the presenter and switches back to the loading
        // view, so the list stays hidden until showContent is called.
        contentView.adapter = presenter.createAdapter(data)
        showLoading()
    }

    override fun showContent(hasError: Boolean) {
        // hasError is ignored; the progress view is hidden and the app bar and list are shown in
        // every case.
        animateProgressContainerVisibility(
            context, false, loadingView,
            bcdAppBar, contentView
        )
    }

    override fun showLoading() {
        animateProgressContainerVisibility(
            context, true, loadingView,
            bcdAppBar, contentView
        )
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
    }

    override fun loadBackdropImage(backDropImageId: String) {
        ImageLoader.load(eventImage, backDropImageId)
    }

    override fun setParticipantLogos(label: String?, participantsImageAssets: List<String>) {
        val context = this.context
        val imageSize = ResourceUtils.getPixelSize(
            context,
            R.dimen.sportcenter_event_participant_image_size
        )
        // The placeholder for participants without a logo is a square bitmap scaled to the same
        // pixel size as the loaded logos.
        val defaultTeamLogo = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.sportcenter_ic_breadcrumb_courtcolor
            ), imageSize, imageSize, true
        )
        val placeHolderDrawable = BitmapDrawable(context.resources, defaultTeamLogo)
        // A null label is passed on as an empty string.
        DateTextBinder.bindParticipants(
            participants, participantsImageAssets, label.orEmpty(),
            placeHolderDrawable, imageSize
        )
    }

    override fun updateProgress(startDate: Long, duration: Long, progress: Long) {
        DateTextBinder.bindProgress(
            eventProgress, startDate, duration, progress,
            R.drawable.sportcenter_progress_drawable
        )
    }

    override fun showProgress(startDate: Long, endDate: Long, progress: Long) {
        DateTextBinder.bindProgress(eventProgress, startDate, endDate, progress)
    }

    override fun hideProgress() {
        DateTextBinder.resetEventProgress(eventProgress)
    }

    override fun scrollContentBy(pixelsToScroll: Int) {
        // Scrolls vertically only, because DEFAULT_ITEM_POSITION, which is 0, is used as the
        // horizontal amount.
        contentView.scrollBy(BcdFragment.DEFAULT_ITEM_POSITION, pixelsToScroll)
    }

    override fun howToWatch(url: String) {
        howToWatchDialogHelper.showDialog(url)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun applyStatusBarPolicy(view: View) {
        // Below KitKat the toolbar frame fits the system windows and paints the status bar colour
        // itself; from KitKat on, the event image card fits the system windows instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            val layout = view.findViewById<View>(R.id.toolbar) as DrawShadowFrameLayout
            layout.fitsSystemWindows = true
            layout.setStatusBarBackground(R.attr.colorPrimaryDark)

        } else {
            (view.findViewById<View>(R.id.eventImageCard) as View).fitsSystemWindows = true
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun attachPresenterCallback(activity: Activity) {
        // A host activity that does not implement PresenterRouter raises a ClassCastException
        // here, which is logged and leaves the field unchanged.
        try {
            onAttachPresenterCallback = activity as PresenterRouter
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }

    }

    private fun loadData() {
        // onLoadStarted is called before onDataRequested, so the presenter is in its loading phase
        // before the request begins.
        presenter.onLoadStarted()
        presenter.onDataRequested()
    }
}
