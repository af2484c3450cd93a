/*
 * Routes navigation commands on phones. The player key opens an activity intent and the BCD key
 * builds a fragment. Every other key and command goes to NoNetworkNavigator. Both open commands
 * first apply Back through the base navigator, then show the new screen. The BCD fragment goes
 * into the container given at construction, through the injected FragmentManager.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Intent
import com.alrimex.ch.tv.android.model.VoVodStreamingData
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command

class VodBcdPhoneNavigator(private val activity: Activity, private val fragmentManager: FragmentManager,
                           private val containerId: Int) : NoNetworkNavigator(activity, containerId) {
    private val bcdHelper = VodBcdOpenPhoneNavigatorHelper()
    private val playerHelper = VodBcdNavigatorHelper()

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? = when (screenKey) {
        "vod_open_player_screen" -> playerHelper.createBcdDialogIntent(activity, data as VoVodStreamingData)
        else -> super.createActivityIntent(screenKey, data)
    }

    override fun createFragment(screenKey: String, data: Any?): Fragment? = when (screenKey) {
        "vod_open_bcd_screen" -> bcdHelper.createPhoneBcdFragment(activity, data as VodOpenBcdNavigatorParams)
        else -> super.createFragment(screenKey, data)

    }

    /**
     * Both custom branches call Back before anything else, so the base navigator handles the back
     * step before the new screen appears.
     */
    override fun applyCommand(command: Command) {
        when (command) {
            is VodBcdOpenNavigatorCommand -> {
                super.applyCommand(Back())

                // The transition data must be VodOpenBcdNavigatorParams. Its animationArgs are
                // passed on to the helper that shows the fragment.
                val transitionData = command.transitionData as VodOpenBcdNavigatorParams
                val screenKey = command.screenKey
                val fragment = createFragment(screenKey, transitionData)
                // If createFragment returns null, nothing is shown, but the Back step has already
                // been applied.
                fragment?.let {
                    bcdHelper.showBcdFragment(fragmentManager, it, containerId, transitionData.animationArgs, screenKey)
                }
            }
            is VodPlayerOpenNavigatorCommand -> {
                super.applyCommand(Back())
                val intent = createActivityIntent(command.screenKey, command.transitionData)
                activity.startActivity(intent)
            }
            else -> super.applyCommand(command)
        }
    }
}
