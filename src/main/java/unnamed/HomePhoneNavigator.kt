/*
 * Phone navigator for the home screen that adds detail screens on top of NoNetworkNavigator. Two
 * screen keys become phone fragments and one key becomes an activity intent, while every other key
 * falls through to the base class. applyCommand sends VOD detail commands to a helper that shows
 * the fragment in containerId, starts an activity for broadcast details, and leaves all other
 * commands to the base class.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import ru.terrakok.cicerone.commands.Command

internal class HomePhoneNavigator(
        private val activity: Activity,
        private val containerId: Int
) : NoNetworkNavigator(activity, containerId) {
    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            "vod_open_bcd_screen" -> {
                // Each branch casts data to its own params type, so a mismatched payload throws
                // ClassCastException.
                bcdHelper.createPhoneBcdFragment(activity, data as VodOpenBcdNavigatorParams)
            }
            "sport_center_open_bcd_screen" -> {
                val params = data as SportCenterOpenBcdNavigatorParams
                SportCenterBcdFragment.newInstance(params.sportCenterEvent)
            }
            else -> {
                super.createFragment(screenKey, data)
            }
        }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        return if (screenKey == "epg_open_bcd") {
            epgHelper.createBcdActivityIntent(data as EpgOpenBcdNavigatorParams)
        } else {
            super.createActivityIntent(screenKey, data)
        }
    }

    /**
     * Both helpers are built at construction, before any command arrives, even though they are
     * declared after the methods that use them.
     */
    private val bcdHelper = VodBcdOpenPhoneNavigatorHelper()
    private val epgHelper = EpgPhoneNavigatorHelper(activity)

    override fun applyCommand(command: Command) {
        // Broadcast details start an activity from createActivityIntent, so only the epg_open_bcd
        // key gets the phone helper's intent.
        when (command) {
            is VodBcdOpenNavigatorCommand -> {
                val data = (command.transitionData as VodOpenBcdNavigatorParams)
                val screenKey = command.screenKey
                // The fragment comes from createFragment, so the key mapping above applies, and a
                // null fragment shows nothing.
                val fragment = createFragment(screenKey, data)
                if (fragment != null) {
                    val fragmentManager = activity.fragmentManager
                    // Showing is left to the helper, which receives the screen key and the
                    // animation arguments from the params.
                    bcdHelper.showBcdFragment(fragmentManager, fragment, containerId, data.animationArgs, screenKey)
                }
            }
            is ShowBroadcastDetailsCommand<*> -> activity.startActivity(createActivityIntent(command.screenKey, command.data))
            else -> super.applyCommand(command)
        }
    }
}
