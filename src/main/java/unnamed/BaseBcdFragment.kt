/*
 * Drives a detail screen made of a collapsing app bar, a cover image that scrolls with it, and a
 * vertical content list, leaving concrete subclasses to supply the view, presenter and state
 * types. On activity creation it hands the presenter to the host activity, wires the cover
 * behaviour and app bar listener, loads the cover image, then asks the presenter for details. The
 * presenter answers through the view callbacks, and setData binds the adapter and turns its click
 * streams into player starts or how-to-watch dialogs. Wish list ids survive recreation through
 * onSaveInstanceState and restoreBaseState, and listeners are released in onDestroyView and
 * onDetach.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.vod.bcd.ui.view.BcdCoverScrollingBehaviour
import com.alrimex.core.widget.list.recyclerview.manager.TopSnappingLinearLayoutManager
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates.notNull
import kotlinx.android.synthetic.main.layout_bcd.*
import org.jetbrains.anko.dimen

/**
 *
 *  Base fragment of the BCD screen: a collapsing toolbar with a cover image above a content list.
 *
 *
 */
abstract class BaseBcdFragment<V : BcdContract.PhoneView, P : BcdContract.Presenter<V, S>, S : BcdContract.BaseState> :
  MvpFragment<V, S, P>(),
  BcdContract.PhoneView,
  BcdCoverScrollingBehaviour.NotifyLayoutParamsChangesListener {

  companion object {
    private val LOG_TAG = TagLogger.makeTag(BaseBcdFragment::class.java)
    /**
     * Argument key for the cover image id
     */
    const val ARG_IMAGE_URL = "image_url"
    /**
     * Key under which the base state is saved.
     */
    private const val KEY_WISH_LIST_ID = "wish_list_id"
  }

  /**
   * Assigned only through setHowToWatchHelper; reading it before then throws, because the notNull
   * delegate has no default.
   */
  private var howToWatchDialogHelper: HowToWatchDialogHelper by notNull()
  private var attachCallback: OnAttachPresenterCallback? = null
  /**
   * Shows the shadow and title only when the bar is fully collapsed. Example: height 600,
   * totalScrollRange 400, offset -400 gives a shadow top offset of 600 + (-400) = 200. Any offset
   * from 0 to -399 hides both.
   */
  private val offsetListenerLazy: AppBarLayout.OnOffsetChangedListener by lazy {
    return@lazy object : AppBarLayout.OnOffsetChangedListener {
      override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        // The offset is zero or negative, so its absolute value is compared with the positive
        // scroll range.
        if (Math.abs(i) == layout.totalScrollRange) {
          bcdShadow.setShadowVisible(true, true)
          bcdShadow.setShadowTopOffset(layout.height + i)
          bcdCollapsingToolbar.title = title
        } else {
          bcdShadow.setShadowVisible(false, false)
          bcdCollapsingToolbar.title = ""
        }
        scaleProgressOnScroll(Math.abs(i), layout.totalScrollRange, progressBarLeftMarginLazy)
      }
    }
  }
  private val progressBarLeftMarginLazy: Int by lazy {
    context.dimen(R.dimen.bcd_progress_margin)
  }
  /**
   * Kept so the offset listener can put the title back after it blanks the toolbar title during
   * expansion.
   */
  private var title: String = ""
  private val subscriptions: CompositeDisposable = CompositeDisposable()
  private lateinit var actionFactory: VodBcdActionFactoryImpl

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Both attach overloads route to registerCallbackToRegisterPresenter; the Activity overload
    // does so through FragmentDispatcher.runCompat.
    registerCallbackToRegisterPresenter(activity)
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    FragmentDispatcher.runCompat {
      registerCallbackToRegisterPresenter(activity)
    }
  }

  override fun getLayoutRes(): Int = R.layout.layout_bcd

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflateWithStyle(
      inflater,
      container,
      savedInstanceState,
      R.layout.layout_bcd,
      arguments.getInt("style_id")
    )
  }

  /**
   * Returns null when there is no saved bundle. Otherwise it expects the wish list bundle written
   * by onSaveInstanceState, and the !! throws if that key is absent.
   */
  protected fun restoreBaseState(savedInstanceState: Bundle?): BcdState? {
    savedInstanceState ?: return null
    return BcdState(
      WishListState(
        MapExtensionsKt.convertBundleToMap(savedInstanceState.getBundle(KEY_WISH_LIST_ID)!!)
      )
    )
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs first so the host activity receives the presenter before any of the later calls here
    // use it.
    attachCallback?.onAttachPresenter(presenter, BcdContract.Presenter::class.java)
    // Must be initialised before setData runs, since its click subscriptions read this lateinit
    // field.
    actionFactory = VodBcdActionFactoryImpl(SystemManagementContextProviderImpl(
      context), NetstreamApplication.getInstance().router)
    setupKitKatShadowPolicy(view!!)
    setZOrderOfCoverImage()
    // Throws if the presenter does not also implement BackPressedHandlingListener.
    presenter.registerBackPressListener(presenter as BackPressedHandlingListener)
    bcdShadow.setShadowVisible(false, false)
    with(contentView) {
      layoutManager = TopSnappingLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
    setScrollingBehaviorOnCoverImage()
    bcdAppBar.addOnOffsetChangedListener(offsetListenerLazy)
    val fileId = arguments.getString(ARG_IMAGE_URL)!!
    loadCoverImage(fileId, 0, 0)
    setHasOptionsMenu(true)
    // Comes last, so the list, behaviour and listeners are ready when the presenter responds.
    loadData(false)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    TagLogger.debug(LOG_TAG, "onSaveInstanceState# Presenter is $presenter" +
      " in onSaveInstanceState of BcdFragment and view $contentView")
    // The wish list bundle is written only when a presenter exists. restoreBaseState needs that
    // key whenever it gets a non-null bundle.
    if (presenter != null) {
      outState.putBundle(KEY_WISH_LIST_ID, MapExtensionsKt.convertToBundle(presenter.getState().getWishListState().getWishListIds()))
    }
  }

  override fun onBackPressed(): Boolean {
    emptyView.toGone()
    disableScrollingCoverOnBcdExit()
    // Returning false leaves the back press to be handled further up after the cover scrolling is
    // frozen.
    return false
  }

  override fun loadData(pullToRefresh: Boolean) {
    presenter.loadDetails()
  }

  override fun setData(data: List<ViewVisitor>) {
    val adapter = presenter.obtainAdapter(data)
    contentView.adapter = adapter
    // Clearing disposes the previous adapter's streams, so repeated calls don't stack listeners,
    // and the composite stays usable. This is unlike dispose in onDetach.
    subscriptions.clear()

    subscriptions += adapter.getHowToWatchListener().subscribeBy(onNext = {
      actionFactory.createHowToWatchAction {
        showHowToWatchDialog(presenter.formatBrowserUrlHowToWatchAsset(it))
      }.execute()
    })

    subscriptions += adapter.getPlayClickListener().subscribeBy(onNext = {
      presenter.startVodPlayer(it)
    })
  }

  override fun setBackdropImageId(backDropImageId: String) {
    val image = epgImage
    val dgu = ImageKeyFactory()
    image.loadImage(ImageRequestWithPadding(dgu.createKey(backDropImageId), 0,
      image.viewContext().dimen(R.dimen.user_profile_channel_logo_size)),
      placeHolder = R.drawable.background_item,
      placeError = R.drawable.background_item
    )
  }

  override fun setTitle(title: String) {
    this.title = title
    bcdCollapsingToolbar.title = title
  }

  override fun showContent() {
    loadingView.toGone()
  }

  /**
   * Only hides the empty view; the loading indicator itself is driven by setLoading.
   */
  override fun showLoading(pullToRefresh: Boolean) {
    emptyView.toGone()
  }

  override fun showLoading() = setLoading(true)

  override fun setLoading(loading: Boolean) = if (loading) loadingView.toVisible() else loadingView.toGone()

  override fun isLoadingShown(): Boolean = ContextHelper.isVisible(loadingView)

  override fun clearData() {
    contentView.adapter = null
  }

  /**
   * The loading state is applied before the data. A null list is treated as an error, which clears
   * the adapter and shows the empty view.
   */
  override fun setDetails(details: List<ViewVisitor>?, loading: Boolean) {
    setLoading(loading)
    if (details == null) showError(null, false) else setData(details)
  }

  override fun showError(e: Throwable?, pullToRefresh: Boolean) {
    contentView.adapter = null
    emptyView.toVisible()
  }

  override fun onDescriptionCollapsed(offset: Int) {
    contentView.scrollBy(0, offset)
  }

  override fun onDestroyView() {
    // Runs before super.onDestroyView so the bound views are still reachable, and so the behaviour
    // drops its reference to this fragment.
    bcdAppBar.removeOnOffsetChangedListener(offsetListenerLazy)
    cleanUpBcdCoverBehaviour()
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    attachCallback = null
    // A disposed CompositeDisposable immediately disposes anything added later, so setData
    // subscriptions after detach do not stay alive.
    subscriptions.dispose()
  }

  override fun setProgress(progress: Int) {
    this.progress.setProgress(progress)
  }

  override fun showProgress() {
    progress.toVisible()
  }

  /**
   * Acts only on the header at position 0. It does nothing when that holder is not laid out or is
   * of another type.
   */
  override fun changeHeaderCoverVisibility(visible: Boolean) {
    (contentView.findViewHolderForAdapterPosition(0) as? AbstractMovieCoverHolder<*>)?.setCoverVisibility(visible)
  }

  override fun changeHeaderLayoutParams(maxScrollVisible: Int) {
    (contentView.findViewHolderForAdapterPosition(0) as? AbstractMovieCoverHolder<*>)?.changeLayoutParams(maxScrollVisible)
  }

  /**
   * Delete last item i.e. similar section
   *
   */
  override fun deleteSimilarSectionOnEmptyOrError() {
    (contentView.adapter as? BcdAdapter)?.deleteSimilar()
  }

  override fun setHowToWatchHelper(config: DialogStyleConfig) {
    howToWatchDialogHelper = HowToWatchDialogHelperImpl(fragmentManager,
      PlatformContextOperationsProviderImpl(context),
      BcdRepositoryImpl(context), config)
  }

  protected fun isBcdHeaderVisibleToAnimateCover(): Boolean {
    // Falls back to -1 when the layout manager is not linear. A null presenter yields false.
    val pos = (contentView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
    TagLogger.debug("TAG", "isBcdHeaderVisibleToAnimateCover# pos: $pos fragment: $this")
    return presenter?.isBcdHeaderVisibleToAnimateCover(pos) ?: false
  }

  /**
   * Setup shadow policy for kitkat.
   */
  private fun setupKitKatShadowPolicy(view: View) {
    // On Lollipop and above the status bar view consumes window insets; below that the shadow
    // layout paints the status bar with colorPrimaryDark.
    if (FragmentDispatcher.isLollipopOrAbove()) {
      view.findViewById<View>(R.id.w_status_bar)!!.fitsSystemWindows = true
    } else {
      view.findViewById<DrawShadowFrameLayout>(R.id.bcd_shadow)!!.setStatusBarBackground(R.attr.colorPrimaryDark)
    }
  }

  /**
   * Loads the cover image into the fake image view.
   */
  private fun loadCoverImage(fileId: String, maxHeight: Int, maxWidth: Int) {
    fakeImage.loadImage(ImageRequestSimple(ImageKeyFactory().createKey(fileId)),
      placeHolder = R.drawable.background_item,
      placeError = R.drawable.background_item)
  }

  private fun registerCallbackToRegisterPresenter(activity: Activity) {
    try {
      // A host that does not implement the callback throws ClassCastException here, which is only
      // logged, so attachCallback keeps its previous value.
      attachCallback = activity as OnAttachPresenterCallback
    } catch (e: Exception) {
      TagLogger.error(LOG_TAG, "onAttach#${e.message}", e)
    }
  }

  private fun scaleProgressOnScroll(offset: Int, scrollRange: Int, leftMargin: Int) {
    val layoutParams = progress.layoutParams as FrameLayout.LayoutParams
    val finalMargin = presenter.calculateProgressScaleOnScroll(offset, scrollRange, leftMargin)
    // Reassigning layoutParams requests a layout, so it is done only when the presenter's margin
    // actually changes between offset callbacks.
    if (finalMargin != layoutParams.leftMargin) {
      layoutParams.leftMargin = finalMargin
      progress.layoutParams = layoutParams
    }
  }

  private fun setZOrderOfCoverImage() {
    // Elevation z exists only from Lollipop; earlier versions reorder the child instead so the
    // cover draws above its siblings.
    if (FragmentDispatcher.isLollipopOrAbove()) {
      fakeImage.z = Float.MAX_VALUE
    } else {
      fakeImage.bringToFront()
    }
  }

  private fun setScrollingBehaviorOnCoverImage() {
    val root = bcdShadow
    val viewTreeObserver = root.viewTreeObserver
    // Deferred to the first global layout of bcdShadow so the behaviour is built from the laid-out
    // root and its top inset; the listener removes itself to run once.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        (if (!viewTreeObserver.isAlive) root.viewTreeObserver else viewTreeObserver)
          .removeOnGlobalLayoutListener(this)
        val lp = fakeImage.layoutParams as CoordinatorLayout.LayoutParams
        val behaviour = BcdCoverScrollingBehaviour(root.viewContext(), null, root.getTopInset())
        // The behaviour reports layout changes back through this fragment's
        // NotifyLayoutParamsChangesListener methods.
        behaviour.notifyListener = this@BaseBcdFragment
        lp.behavior = behaviour
      }
    })
  }

  private fun disableScrollingCoverOnBcdExit() {
    val layoutParams = fakeImage.layoutParams as CoordinatorLayout.LayoutParams
    (layoutParams.behavior as? BcdCoverScrollingBehaviour)?.disableScrolling = true
  }

  private fun cleanUpBcdCoverBehaviour() {
    val lp = fakeImage.layoutParams as CoordinatorLayout.LayoutParams
    (lp.behavior as? BcdCoverScrollingBehaviour)?.notifyListener = null
    // Unsetting the behaviour after nulling its listener leaves no path from the view back to this
    // fragment.
    lp.behavior = null
  }

  private fun showHowToWatchDialog(url: String) {
    howToWatchDialogHelper.showDialog(url)
  }
}
