package unnamed

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.alrimex.core.widget.view.DrawShadowFrameLayout

class FavoritesTabletFragment : MvpFragment<FavoriteView, MvpBaseState, FavoritesPresenter>(), FavoriteView {

    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes() = R.layout.fragment_favorite

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            // A ClassCastException here is logged rather than thrown, so the callback stays null
            // and the presenter attach below is skipped.
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (ex: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#".plus(ex.message), ex)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only when the host activity implements OnAttachPresenterCallback.
        mOnAttachPresenterCallback?.routePresenter(presenter as ScreenPresenter<*, *>, FavoritesPresenter::class.java)

        view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!.title = getString(R.string.title_favorite)
        (presenter as FavoritesPresenter).setToolbar(view!!.findViewById<Toolbar>(R.id.toolbarActionbar))

        (presenter as FavoritesPresenter).setScreenType(4)
        (presenter as FavoritesPresenter).setNavigationEnabled(true)

        openFavoritesUserList()
        openFavoritePreview()

        ViewUtils.setShadowTopOffset(view!!.findViewById<DrawShadowFrameLayout>(
                R.id.favShadow), ViewUtils.getActionBarHeight(activity))
    }

    override fun createPresenter(): FavoritesPresenter? {
        return FavoritesPresenterImpl()
    }

    override fun updateFavoritePreviewList(id: Long) {
        // Expects a FavoritesPreviewFragment in the preview container, which openFavoritePreview
        // adds only on tablets.
        val preview = childFragmentManager.findFragmentById(R.id.favoritesPreviewContainer) as
                FavoritePreviewFragment
        preview.updatePreviewList(id)
    }

    // The preview pane is only shown on tablets
    private fun openFavoritePreview() {
        if (IS_TABLET) {
            val fmg = childFragmentManager
            // Reusing a child fragment found by tag avoids adding a second copy when the fragment
            // is recreated.
            var preview = fmg.findFragmentByTag(FavoritePreviewFragment.simpleName)
            if (null == preview) {
                preview = FavoritePreviewFragment.newInstance()
                fmg.beginTransaction().replace(R.id.favoritesPreviewContainer, preview,
                        FavoritePreviewFragment.simpleName).commit()
            }
        }
    }

    private fun openFavoritesUserList() {
        // The same container holds a different fragment on tablets, so the tag must match the type
        // that would be created.
        val tag = if (IS_TABLET) FavoriteActionsFragment.simpleName else
            FavoriteListFragment.simpleName
        val fmg = childFragmentManager
        var list = fmg.findFragmentByTag(tag)

        if (null == list) {
            list = if (IS_TABLET) FavoriteActionsFragment.newInstance() else
                FavoriteListFragment.newInstance()
            fmg.beginTransaction().replace(R.id.favoritesPlaylistContainer, list, tag).commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(FavoritesTabletFragment::class.java)
        /**
         * Read once when the class loads, so the layout choice stays fixed for the process.
         */
        private val IS_TABLET = DeviceUtils.isTablet()
        @JvmField
        val FRAGMENT_TAG = FavoritesTabletFragment::class.java.name
    }
}
