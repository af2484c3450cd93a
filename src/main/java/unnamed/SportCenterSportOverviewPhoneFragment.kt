/*
 * Shows a sport overview on phones: a collapsing app bar with a cover image and an optional league
 * image, above a horizontal strip of leagues. createPresenter builds the presenter from the "key"
 * argument and context-backed providers. onActivityCreated wires the views and a phone navigator
 * before handing on to the base class. setData, setLeagues and showLeagueImage then receive
 * content through the view contract. Two app bar offset listeners follow collapsing: one positions
 * the shadow and the other toggles the league image, while the navigator is registered with the
 * session provider only between onResume and onPause.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.core.widget.view.DrawShadowFrameLayout
import ru.terrakok.cicerone.Navigator
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import kotlinx.android.synthetic.main.fragment_sport_center_sport_overview_phone.*

class SportCenterSportOverviewPhoneFragment :
    AbstractSportOverviewFragment<SportCenterContract.SportOverviewPhoneView, SportCenterContract.SportOverviewPhonePresenter>(),
    SportCenterContract.SportOverviewPhoneView {

    private lateinit var leaguesStateInternal: InternalScrollingStateDelegate
    private lateinit var navigator: Navigator

    // Being lazy, the same listener instance is reused. layout.height + i is the part of the app
    // bar still on screen: a height of 300 scrolled by -120 gives 180.
    private val offsetListener: AppBarLayout.OnOffsetChangedListener by lazy {
        AppBarLayout.OnOffsetChangedListener { layout, i ->
            ViewUtils.setShadowTopOffset(shadow, layout.height + i)
        }
    }

    // Hides the league image as soon as the app bar is no longer fully expanded
    private val leagueImageVisibilityChangeListener = object : AppBarLayout.OnOffsetChangedListener {

        // Last computed visible height of the app bar; it is only written here.
        private var offset: Int = 0

        override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
            // i is 0 when fully expanded and negative while collapsing. With a height of 300 and i
            // of -1, offset is 299, which is below the height and hides the image, so only i of 0
            // shows it.
            offset = appBarLayout.height + i
            TagLogger.error(LOG_TAG, "onOffsetChanged#")
            if (offset < appBarLayout.height) {
                leagueImage.toInvisible()
            } else {
                leagueImage.toVisible()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_sport_center_sport_overview_phone

    override fun createPresenter(): SportCenterSportOverviewPhonePresenter {
        // The "key" argument, not "id", is passed to the presenter as the sport id.
        val sportId = arguments.getString("key")
        val serviceProvider = SportCenterProviderImpl(context)
        val platformResProvider = BcdRepositoryImpl(context)
        val contentObserverWrapper = ContentObserverPlatformWrapperImpl(context)
        val systemManagementProvider = SystemManagementContextProviderImpl(context)
        return SportCenterSportOverviewPhonePresenter(sportId, serviceProvider, platformResProvider, contentObserverWrapper, systemManagementProvider,
            NetstreamApplication.getInstance().router)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The presenter is offered to an optional callback first; if no callback is set, the call
        // is skipped.
        onAttachPresenterCallback?.attachPresenter(presenter, SportCenterContract.SportOverviewPhonePresenter::class.java)
        navigator = SportCenterPhoneNavigator(activity, R.id.contentFrame)
        setupKitKatShadowPolicy(view!!)
        appBar.addOnOffsetChangedListener(offsetListener)
        leaguesView.layoutManager = LinearLayoutManager(leaguesView.context, LinearLayoutManager.HORIZONTAL, false)
        leaguesView.setHasFixedSize(true)
        // This must run before setLeagues, because leaguesStateInternal is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        leaguesStateInternal = InternalScrollingStateDelegate(leaguesView)
        // Super is called last, once the listeners, layout manager and scroll state delegate are
        // ready.
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Navigation is routed through this fragment's navigator only while it is resumed; onPause
        // removes it before calling super.
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    override fun onPause() {
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        super.onPause()
    }

    override fun setData(data: List<SportCenterViewVisitor>) {
        super.setData(data)
        // The cover image is requested again on every setData call.
        setCoverImage()
    }

    override fun setLeagues(data: SportCenterLeaguesVisitor) {
        // Each call builds a new adapter, then rebinds the scroll state delegate with the
        // saveRestore value from the same visitor.
        leaguesView.adapter = LeaguesAdapter(data.leagues, data.checkSelection, data.selectedPos, data.itemClick)
        leaguesStateInternal.bind(0, data.saveRestore)
    }

    override fun showLeagueImage(pictureId: String?) {
        // When there is no picture, the offset listener is detached as well; otherwise it would
        // make the image visible again whenever the app bar fully expands.
        if (pictureId == null) {
            leagueImage.toInvisible()
            appBar.removeOnOffsetChangedListener(leagueImageVisibilityChangeListener)
        } else {
            leagueImage.toVisible()
            appBar.addOnOffsetChangedListener(leagueImageVisibilityChangeListener)
            // The request is sized to the view's current width and height, and the same volleyball
            // drawable fills both fallback slots.
            ImageLoader.load(leagueImage,
                ImageRequestWithPadding(ImageKeyFactory().createKey(pictureId), leagueImage.width,
                    leagueImage.height), R.drawable.volleyball,
                R.drawable.volleyball,
                object : BaseImageLoadListener<Drawable>() {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // The load can finish after the layout is gone or the view is detached, so
                        // the drawable is set only on an existing, attached view. Returning true
                        // tells Glide the result was handled here.
                        leagueImage?.takeIf { it.isAttachedToWindow }?.setImageDrawable(resource)
                        return true
                    }
                }
            )
        }
    }

    private fun setCoverImage() {
        // newInstance accepts a null pictureId, in which case no cover image is requested.
        if (arguments.getString("picture_id") != null) {
            ImageLoader.load(sportCoverImage, arguments.getString("picture_id"))
        }
    }

    // From Lollipop on the app bar fits the system windows, before that the shadow frame draws the status bar background
    private fun setupKitKatShadowPolicy(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById<View>(R.id.appBar)!!.fitsSystemWindows = true
        } else {
            val shadow = view.findViewById<DrawShadowFrameLayout>(R.id.shadow)!!
            shadow.fitsSystemWindows = true
            shadow.setStatusBarBackground(R.attr.colorPrimaryDark)
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(SportCenterSportOverviewPhoneFragment::class.java)
        val FRAGMENT_TAG = SportCenterSportOverviewPhoneFragment::class.java.name

        fun newInstance(id: Long, key: String, title: String, pictureId: String?): SportCenterSportOverviewPhoneFragment {
            // The capacity of 4 matches the four arguments stored below. "key" is read back by
            // createPresenter and "picture_id" by setCoverImage.
            val args = Bundle(4)
            args.putLong("id", id)
            args.putString("title", title)
            args.putString("key", key)
            args.putString("picture_id", pictureId)
            val fragment = SportCenterSportOverviewPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
