/*
 * Shows the preference screen loaded from an XML resource and rebuilds its root view so the list
 * sits inside an inflated layout that carries a toolbar. It also keeps one checkbox in sync with a
 * stored boolean. The checkbox always shows the inverse of the stored
 * "guide.channel.title.instead.of.icon" flag. On view destruction, the inverse is written back and
 * the presenter told, but only when the value changed. The presenter is handed to the activity in
 * onActivityCreated, and only if the activity implements OnAttachPresenterCallback.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v7.preference.CheckBoxPreference
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import com.alrimex.core.widget.view.DrawShadowFrameLayout

class PreferenceFragment : MvpPreferenceFragment<PreferenceView, MvpBaseState, PreferencePresenter>() {

    override fun createPresenter(): PreferencePresenter {
        return PreferencePresenterImpl()
    }

    /**
     * Read from Preferences on every access rather than cached, so onDestroyView compares against
     * the value stored at that moment.
     */
    private val mShowLogoChecked: Boolean
        get() = Preferences.getBoolean("guide.channel.title.instead.of.icon")

    private var mOnAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the activity does not implement the callback, the cast throws and the error is
            // logged. The field then stays null, so the hand-off in onActivityCreated is skipped.
            mOnAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (ex: Exception) {
            TagLogger.error(LOG_TAG,
                    "onAttach#" + ex.message, ex)
        }

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference_screen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mOnAttachPresenterCallback?.attachPresenter(presenter,
                PreferencePresenter::class.java)
        init()
        presenter.setMiniPlayerVisibility(View.VISIBLE)
        // The checkbox is inverted relative to the stored flag: a stored true shows as unchecked.
        with (findPreference(getString(R.string.pref_key_title_instead_of_icon)) as CheckBoxPreference) {
            isChecked = !mShowLogoChecked
        }
    }

    // wraps the preference list into a layout that carries a toolbar
    private fun init() {
        runOnUi {
            rootView.isEnabled = true
        }

        val oldPrefView = rootView
        val root = oldPrefView as ViewGroup
        // The first child of the original root is taken as the preference list content that gets
        // moved.
        val prefContent = root.getChildAt(0)

        @SuppressLint("InflateParams")
        val newPrefView = View.inflate(requireContext(), R.layout.player_panel_view, null) as
                DrawShadowFrameLayout
        val toolbarContainer = newPrefView.findViewById<ViewGroup>(
                R.id.toolbar_container)
        val listContainer = newPrefView.findViewById<ViewGroup>(
                R.id.preference_panel_container_list)

        // Removing all children detaches prefContent from root first, which is needed before it
        // can be added to toolbarContainer, because a view can have only one parent.
        root.removeAllViews()
        root.addView(listContainer)
        toolbarContainer.addView(prefContent)

        val toolbar = toolbarContainer.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.label_preference_screen)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        presenter.injectToolbar(toolbar)

        // Offsets the shadow by the height returned by getActionBarHeight.
        newPrefView.setShadowTopOffset(this.requireContext()
                .getActionBarHeight())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with (findPreference(getString(R.string.pref_key_title_instead_of_icon)) as CheckBoxPreference) {
            val titleInsteadOfIcon = !isChecked
            // Writes and notifies only on change. For example, if the stored value is false and
            // the box is left checked, titleInsteadOfIcon is false and nothing happens.
            if (mShowLogoChecked != titleInsteadOfIcon) {
                Preferences.putBoolean("guide.channel.title.instead.of.icon", titleInsteadOfIcon)
                presenter.replaceChannelLogoWithName(titleInsteadOfIcon)
            }
        }
    }

    companion object {
        /**
         * The fully qualified class name.
         */
        val FRAGMENT_TAG: String = PreferenceFragment::class.java.name
        private val LOG_TAG = TagLogger.makeTag(PreferenceFragment::class.java)
    }

}
