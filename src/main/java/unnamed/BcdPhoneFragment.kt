/*
 * Base fragment for the phone-layout details screen. It reads animation settings from its
 * arguments, installs its own toolbar as the action bar, and picks an animator that moves a cover
 * image in and out with the fragment transition. On back press it can hold back navigation until
 * the cover exit animation ends, then send the back press to the activity again. The options menu
 * must be created before the wish-list methods run, and the navigator is attached to the session
 * provider only while the fragment is resumed.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import com.alrimex.core.widget.view.StyledProgressBar
import io.reactivex.subjects.BehaviorSubject
import ru.terrakok.cicerone.Navigator
import unnamed.BcdContract.BaseState
import unnamed.BcdContract.PhonePresenter
import unnamed.BcdContract.PhoneView

abstract class BcdPhoneFragment<V: PhoneView, P: PhonePresenter<V, S>, S: BaseState>
    : BaseBcdFragment<V, P, S>(), PhoneView {

    /**
     * Set when the fragment is recreated from saved state. The first onCreateAnimator call clears
     * it, and while it is still set onBackPressed skips the cover exit animation.
     */
    private var restoring = false

    /**
     * Stays null until openBcdScreen loads the pop-exit animator, which then replaces the default
     * exit transition.
     */
    private var exitAnimation: Animator? = null

    /**
     * Set in onCreateOptionsMenu. The wish-list methods throw UninitializedPropertyAccessException
     * if they are called before the menu exists.
     */
    private lateinit var mOptionsMenu: Menu
    private lateinit var animationArgs: BcdAnimationArgs

    /**
     * Emits each time the menu is created. Because it is a BehaviorSubject, a later subscriber
     * still receives the last emission and learns the menu is ready.
     */
    val menuItemLifecycle: BehaviorSubject<Unit> = BehaviorSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoring = savedInstanceState != null
        // The fragment needs ARG_ANIMATION in its arguments, as newInstance puts it; otherwise the
        // !! throws.
        animationArgs = arguments.getParcelable(ARG_ANIMATION)!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bcd, menu)
        mOptionsMenu = menu

        // Emitted only after mOptionsMenu is assigned, so subscribers can safely call the
        // wish-list methods.
        menuItemLifecycle.onNext(Unit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.bcd_wish_list -> {
                // Passes the checked state last stored by wishListButtonChangeDrawable, not a
                // toggled value.
                presenter.onWishListItemSelected(item.isChecked)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        injectToolbar()
        // On a restore the animator is not initialised. The lazy animator casts view, so it must
        // first be touched after the view exists.
        if (savedInstanceState == null) {
            animator.initAnimator()
        }
        view!!.findViewById<StyledProgressBar>(R.id.loadingView)!!.toGone()
    }

    override fun onResume() {
        super.onResume()
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    override fun onPause() {
        // The navigator is removed before super.onPause, so navigation commands are not routed to
        // this fragment once it pauses.
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        super.onPause()
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        var anim: Animator? = super.onCreateAnimator(transit, enter, nextAnim)

        // The first transition after recreation just shows the container, with no cover animation.
        if (restoring) {
            restoring = false
            prepareContainerForEnterAnimation()
        } else  if (!enter) {
            // On exit, the animator from openBcdScreen takes precedence over the default one.
            anim = exitAnimation ?: anim
        } else {
            val imageStartMargin = ResourceUtils.getDimensionPixelSize(activity, R.dimen.act_b_c_d_cover_margin_start)
            animator.animateImageOnEnterAnimation(enter, imageStartMargin)
            // After 350 ms the background and app bar are shown, unless the view has been
            // destroyed in the meantime.
            view!!.postDelayed({ if (view != null) prepareContainerForEnterAnimation() },(500 - 150))
        }
        return anim
    }

    /**
     * super runs first in every case. Its result is returned only when the cover exit animation is
     * not used; otherwise true consumes the press.
     */
    override fun onBackPressed(): Boolean {
        val onBackPressed = super.onBackPressed()
        if(!restoring) {
            if (animationArgs.isExitAnimationEnabled && isBcdHeaderVisibleToAnimateCover()) {
                // The header cover is hidden, and the fake image is placed at the cover's current
                // coordinates before animating.
                changeHeaderCoverVisibility(false)
                val coordinate = prepareParamsForBackAnimation()
                animator.prepareForExitAnimation(coordinate.first, coordinate.second)

                // The exit animation starts once the view has been laid out again
                val initialView = view!!
                val viewTreeObserver = initialView.viewTreeObserver
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The captured observer may have died by now, so the listener is removed
                        // through a live observer, which makes this block run once.
                        val treeObserver = if (viewTreeObserver.isAlive) viewTreeObserver else initialView
                                .viewTreeObserver
                        treeObserver.removeOnPreDrawListener(this)

                        with(animator) {
                            // The image moves to the end margin and to imageTopOffset plus that
                            // margin. When it finishes, the presenter listener is unregistered and
                            // back is sent to the activity again.
                            val exitStarted = animateImageOnExitAnimation(
                                    x = ResourceUtils.getDimensionPixelSize(initialView.context, R.dimen.act_b_c_d_cover_margin_end),
                                    y = animationArgs.imageTopOffset + ResourceUtils
                                            .getDimensionPixelSize(initialView.context, R.dimen.act_b_c_d_cover_margin_end),
                                    onAnimationEnd = {
                                presenter?.unregisterBackPressListener(presenter as BackPressedHandlingListener)
                                activity?.onBackPressed()
                            })
                            // The bar and list animate only if the animator reports that the exit
                            // started.
                            if (exitStarted) animateBarAndListOnBackPressed()
                        }
                        // Returning true lets the frame draw.
                        return true
                    }
                })
                return true
            }
        }
        // Fallback path: the fake image is hidden and only the bar and list animate.
        view!!.findViewById<ImageView>(R.id.fakeImage)!!.toGone()
        animator.animateBarAndListOnBackPressed()
        return onBackPressed
    }

    override fun markWishListAdded() {
        wishListButtonChangeDrawable(R.drawable.ic_action_wishlist_contain, true)
    }

    override fun markWishListNotAdded() {
        wishListButtonChangeDrawable(R.drawable.ic_action_wishlist, false)
    }

    override fun enableWishListMenuItem(enable: Boolean) {
        // Controls visibility only, not the enabled state.
        mOptionsMenu.findItem(R.id.bcd_wish_list).isVisible = enable
    }

    override fun openBcdScreen() {
        // Only affects the next exit transition, through onCreateAnimator.
        exitAnimation = AnimatorInflater.loadAnimator(activity, R.animator.fragment_pop_exit)
    }

    override fun onDestroyView() {
        // The drawer, locked while the details show, is free again for the screen they close to.
        presenter.setMainMenuEnabled(true)
        super.onDestroyView()
    }

    private fun injectToolbar(){
        with(view!!) {
            // The title is cleared before the toolbar becomes the support action bar.
            findViewById<Toolbar>(R.id.toolbarActionbar)!!.title = ""
            (activity as AppCompatActivity)
                    .setSupportActionBar(this.findViewById<Toolbar>(R.id.toolbarActionbar))
        }
        // Matches the re-enabling call in onDestroyView.
        presenter.setMainMenuEnabled(false)
    }

    private fun prepareContainerForEnterAnimation() {
        // The colour is resolved from the theme attribute bcd2_background_color, with 0 as the
        // fallback.
        val color = ContextCompat.getColor(ContextHelper.getContext(view!!),
                ContextHelper.resolveAttribute(view!!.context, R.attr.bcd2_background_color, 0))
        view!!.setBackgroundColor(color)
        view!!.findViewById<AppBarLayout>(R.id.bcdAppBar)!!.toVisible()
    }

    /**
     * Returns the fake image's left and top margins. If the image is hidden, Y is instead computed
     * by the presenter from the view's on-screen Y and the shadow's top inset; for example, screen
     * Y 200 with inset 24 passes (200, 24).
     */
    private fun prepareParamsForBackAnimation(): Pair<Int, Int>{
        val imageParam = view!!.findViewById<ImageView>(R.id.fakeImage)!!.layoutParams as
                CoordinatorLayout.LayoutParams
        val coordinateX = imageParam.leftMargin
        var coordinateY = imageParam.topMargin

        if(!ContextHelper.isVisible(view!!.findViewById<ImageView>(R.id.fakeImage)!!)) {
            val array = IntArray(2)
            view!!.getLocationOnScreen(array)
            coordinateY = presenter.adjustTopCoordinateOfTheCover(array[1], view!!.findViewById<DrawShadowFrameLayout>(R.id.bcdShadow)!!.topInset)
        }

        return Pair(coordinateX, coordinateY)
    }

    /**
     * Icon and checked flag change together, so the next wish-list selection reports this state.
     */
    private fun wishListButtonChangeDrawable(@DrawableRes drawableRes: Int, state: Boolean) {
        with(mOptionsMenu.findItem(R.id.bcd_wish_list)) {
            setIcon(drawableRes)
            this.isChecked = state
        }
    }

    /**
     * With both animations disabled the default animator is used. If either is enabled, for
     * example enter off and exit on, a BcdPhoneAnimator is built from the image size and position,
     * and the root view must be a ViewGroup.
     */
    private val animator: BcdPhoneAnimatorContract by lazy<BcdPhoneAnimatorContract> {
        if (!animationArgs.isEnterAnimationEnabled && !animationArgs.isExitAnimationEnabled) {
            DefaultBcdPhoneAnimator()
        } else {
            BcdPhoneAnimator(view as ViewGroup, animationArgs.imageWidth, animationArgs.imageHeight,
                    animationArgs.imageX, animationArgs.imageY)
        }
    }

    private val navigator: Navigator by lazy<Navigator> {
        // Commands are applied inside the R.id.container layout.
        VodBcdPhoneNavigator(activity, fragmentManager, R.id.container)
    }

    companion object {

        /**
         * Creates the fragment named by frName with these argument keys. The subclass must be a
         * BcdPhoneFragment, because onCreate requires ARG_ANIMATION.
         */
        fun newInstance(context: Context,
                        frName: String,
                        externalId: String,
                        parentId: String,
                        contentType: String,
                        storeId: String,
                        storeLogoId: String,
                        url: String,
                        animationProperties: BcdAnimationArgs): Fragment {
            // Seven is only an initial capacity; the Bundle grows to hold all eight entries.
            val args = Bundle(7).apply {
                putInt("style_id", VodStoreStylesKt.createSingleSelectionScreenStyle(storeId))
                putString("external_id", externalId)
                putString("vod_parent_external_id", parentId)
                putString("asset_content_type", contentType)
                putString("vod_store_external_id", storeId)
                putString("vod_store_logo_id", storeLogoId)
                putParcelable(ARG_ANIMATION, animationProperties)
                putString("image_url", url)
            }
            return Fragment.instantiate(context, frName, args)
        }

        /**
         * The key is shared by newInstance and onCreate.
         */
        const val ARG_ANIMATION = "animation"
    }
}
