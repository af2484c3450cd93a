/*
 * Abstract base for a favorites screen in an MVP setup: it supplies the layout and hands its
 * lazily built navigator to the application's session provider between onResume and onPause. It
 * also lets the presenter show or hide the add button. Tapping that button opens a
 * FavoritesInputDialogFragment. A positive click runs an action from the action factory that
 * builds a Favorite with id -1 and the trimmed input, then either reports a duplicate name through
 * the host activity or calls saveFavorite. On attach, the host activity is cast to
 * OnAttachPresenterCallback and kept for subclasses.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.view.View
import android.widget.EditText
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity
import ru.terrakok.cicerone.Navigator

abstract class FavoritesFragment<V : FavoritesContract.View, P : FavoritesContract.ViewPresenter<V>> : MvpFragment<V, MvpBaseState, P>(), FavoritesContract.View {

    /**
     * Built on first access, normally in onResume, so the activity is already attached when the
     * factory receives it.
     */
    protected val navigator: Navigator by lazy { FavoritesNavigatorFactory().createNavigator(activity, -1) }

    private val actionFactory: FavoritesActionFactory by lazy {
        FavoritesActionFactoryImpl(SystemManagementContextProviderImpl(activity), NetstreamApplication.getInstance().router)
    }

    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_favorites
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        registerCallbackToRegisterPresenter(activity)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The deprecated overload registers only on non-tablet devices, while onAttach(Context)
        // above registers in every case. Assigning the same cast activity again leaves the field
        // unchanged.
        if(!DeviceUtils.isTablet()) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Run here because the button is looked up in the fragment's view, which exists by this
        // point.
        initAddFavoriteButton()
    }

    override fun onResume() {
        super.onResume()

        // Navigation commands reach this fragment's navigator only while it is resumed; onPause
        // detaches it again.
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
    }

    override fun toggleAddFavoriteButton(show: Boolean) {
        if (show) {
            view!!.findViewById<FloatingActionButton>(R.id.favoritesAddFavorite)?.show()
        } else {
            view!!.findViewById<FloatingActionButton>(R.id.favoritesAddFavorite)?.visibility = View.GONE
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(FavoritesFragment::class.java)

        private var ADD_DIALOG_FRAGMENT = "add_dialog_fragment"
    }

    /**
     * Use the BUILDER pattern to create the add dialog
     */
    private fun initAddFavoriteButton() {

        // Does nothing if the view or the button is absent, leaving the button without an icon or
        // listener.
        view?.findViewById<FloatingActionButton?>(R.id.favoritesAddFavorite)?.let { fab ->

            val fabIcon = ViewUtils.getDrawable(activity, R.drawable.ic_add_white_24dp)
            // tint the icon with the colour of a theme attribute
            ViewUtils.applyThemeColorFilter(activity, fabIcon, R.attr.colorPrimaryDark)

            fab.setImageDrawable(fabIcon)
            fab.setOnClickListener { _ ->
                val alertDialog = FavoritesInputDialogFragment.Builder()
                        .setTitle(getString(R.string.favorites_prompt_create_favorite))
                        .setViewStubLayoutId(R.layout.dialog_favorite_input)
                        .setPositiveText(getString(R.string.save))
                        .setNegativeText(getString(R.string.cancel))
                        .build() as FavoritesInputDialogFragment

                alertDialog.setButtonListener(object : AlertDialogFragment.DialogButtonListener {
                    override fun onClick(dialog: DialogInterface?, which: Int, data: Bundle?, tag: String?) {
                        // Only the positive button does anything here; other buttons fall through.
                        if(which == DialogInterface.BUTTON_POSITIVE) {
                            actionFactory.createAction {
                                val favorite = Favorite()
                                // -1 marks a list not on the server yet: the editor creates it (POST)
                                favorite.id = -1L
                                favorite.name = alertDialog.dialog.findViewById<EditText>(R.id.g_input)!!.text.toString().trim()

                                // A name the presenter reports as in use is not saved; the user
                                // gets a message from the host activity instead.
                                if (presenter.isFavoriteNameAlreadyInUse(favorite.name)) {
                                    showFavoriteNameAlreadyInUseDialog()
                                } else {
                                    saveFavorite(favorite)
                                }
                            }.execute()
                        }
                    }
                })
                alertDialog.isCancelable = true
                alertDialog.show(fragmentManager, ADD_DIALOG_FRAGMENT)
            }
        }
    }

    private fun showFavoriteNameAlreadyInUseDialog() {
        (activity as AbstractBaseMvpActivity<*, *, *>).showMessage(resources.getString(R.string.favorites_message_name_inuse), false)
    }

    private fun registerCallbackToRegisterPresenter(activity: Activity?) {
        try {
            // A host that does not implement the interface, or a null activity, makes the cast
            // throw. The exception is caught and logged, and the field keeps its earlier value,
            // which stays null if it was never set.
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (ex: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + ex.message, ex)
        }

    }

}
