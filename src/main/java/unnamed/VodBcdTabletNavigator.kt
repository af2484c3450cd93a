/*
 * Routes navigation commands on tablets with the same two screen keys as the phone variant.
 * Opening the BCD screen swaps the container's fragment directly, with no Back step. Opening the
 * player applies Back first, then starts the activity intent.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.alrimex.ch.tv.android.model.VoVodStreamingData
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command

class VodBcdTabletNavigator(private val activity: Activity, private val containerId: Int) : NoNetworkNavigator(activity, containerId) {
    private val bcdHelper = VodBcdOpenTabletNavigatorHelper()
    private val playerHelper = VodBcdNavigatorHelper()

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? = when (screenKey) {
        "vod_open_player_screen" -> playerHelper.createBcdDialogIntent(activity, data as VoVodStreamingData)
        else -> super.createActivityIntent(screenKey, data)
    }

    override fun createFragment(screenKey: String, data: Any?): Fragment? = when (screenKey) {
        "vod_open_bcd_screen" -> bcdHelper.createBcdTabletFragment(activity, data as VodOpenBcdNavigatorParams)
        else -> super.createFragment(screenKey, data)
    }

    override fun applyCommand(command: Command) {
        when (command) {
            is VodBcdOpenNavigatorCommand -> {
                // The data stays uncast here. createFragment casts it to VodOpenBcdNavigatorParams
                // for the BCD key.
                val transitionData = command.transitionData
                // Replace swaps out whatever the container holds, using the activity's own
                // fragment manager rather than an injected one.
                activity.fragmentManager.beginTransaction().replace(containerId, createFragment(command.screenKey, transitionData)).commit()
            }
            is VodPlayerOpenNavigatorCommand -> {
                // Back runs through the base navigator before the player activity starts.
                super.applyCommand(Back())
                val intent = createActivityIntent(command.screenKey, command.transitionData)
                activity.startActivity(intent)
            }
            else -> super.applyCommand(command)
        }
    }
}
