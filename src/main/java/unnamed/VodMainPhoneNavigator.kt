/*
 * Routes phone VOD navigation. BCD screens are built and shown through the phone BCD helper, the
 * single-selection screen comes from the shared navigator helper, and everything else goes to the
 * parent navigator.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import unnamed.NoNetworkNavigator
import unnamed.VodOpenBcdNavigatorParams
import unnamed.VodBcdOpenPhoneNavigatorHelper
import ru.terrakok.cicerone.commands.Command

class VodMainPhoneNavigator(
    private val activity: Activity,
    private val containerId: Int,
    private val helper: VodMainNavigatorHelper
) : NoNetworkNavigator(activity, containerId) {

    private val bcdHelper = VodBcdOpenPhoneNavigatorHelper()

    override fun createFragment(screenKey: String, data: Any?): Fragment? = when(screenKey) {
        "vod_open_bcd_screen" -> {
            data as VodOpenBcdNavigatorParams

            bcdHelper.createPhoneBcdFragment(activity, data)
        }

        "vod_single_selection_screen" -> helper.createFragment(screenKey, data)

        else -> super.createFragment(screenKey, data)
    }

    /**
     * BCD commands are handled here. Any other command is offered to the shared helper first and
     * reaches super only when the helper returns false, so search-movies commands never get to the
     * parent.
     */
    override fun applyCommand(command: Command) {
        if (command is VodBcdOpenNavigatorCommand) {
            val data = command.transitionData as VodOpenBcdNavigatorParams

            val screenKey = command.screenKey

            // Nothing is shown when no fragment is created.
            createFragment(screenKey, data)?.let {
                val fragmentManager = activity.fragmentManager
                bcdHelper.showBcdFragment(
                    fragmentManager,
                    it,
                    containerId,
                    data.animationArgs,
                    screenKey
                )
            }
        } else if (!helper.applyCommand(command)) {
            super.applyCommand(command)
        }
    }
}
