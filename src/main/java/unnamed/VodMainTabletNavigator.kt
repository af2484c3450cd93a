/*
 * Routes tablet VOD navigation. BCD screens open as a separate activity with a shared-element
 * transition instead of a fragment. Single-selection and search-movies fragments come from the
 * shared navigator helper, and all other screens come from the parent navigator.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.view.ViewCompat
import unnamed.NoNetworkNavigator
import unnamed.VodOpenBcdNavigatorParams
import unnamed.VodBcdOpenTabletNavigatorHelper
import ru.terrakok.cicerone.commands.Command

class VodMainTabletNavigator(
    private val activity: Activity,
    containerId: Int,
    private val helper: VodMainNavigatorHelper
) : NoNetworkNavigator(activity, containerId) {

    private val bcdHelper = VodBcdOpenTabletNavigatorHelper()

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? = when(screenKey) {
        "vod_open_bcd_screen" -> {
            data as VodOpenBcdNavigatorParams
            bcdHelper.createBcdDialogIntent(activity, data.args)
        }

        else -> super.createActivityIntent(screenKey, data)
    }

    override fun createFragment(screenKey: String, data: Any?): Fragment? = when(screenKey) {
        "vod_single_selection_screen" -> helper.createFragment(screenKey, data)
        "vod_search_movies_screen" -> helper.createFragment(screenKey, data)

        else -> super.createFragment(screenKey, data)
    }

    /**
     * Search-movies commands are consumed by helper.applyCommand, so only commands the helper
     * rejects fall through to super.
     */
    override fun applyCommand(command: Command) {
        if (command is VodBcdOpenNavigatorCommand) {
            val data = command.transitionData as VodOpenBcdNavigatorParams
            val intent = createActivityIntent(command.screenKey, data)

            // The view from the transition data is the shared element. Its transition name pairs
            // it with the started activity, falling back to an empty name when none is set.
            val view = data.view.view
            activity.startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    view,
                    ViewCompat.getTransitionName(view) ?: ""
                ).toBundle()
            )
        } else if (!helper.applyCommand(command)) {
            super.applyCommand(command)
        }
    }
}
