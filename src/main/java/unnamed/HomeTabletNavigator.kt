/*
 * Turns navigation commands into fragment transactions or activity launches for the tablet home
 * screen. Screen keys are mapped to fragments or intents through three helper objects, and any key
 * or command not matched here goes to NoNetworkNavigator. The data passed with each key is cast
 * without a check, so data of the wrong type throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace

class HomeTabletNavigator(
    activity: Activity,
    private val containerId: Int
) : NoNetworkNavigator(activity, containerId) {

    /**
     * Kept as a property so that applyCommand and the helpers can start activities and reach the
     * fragment manager.
     */
    private val activity = activity

    private val vodBcdHelper = VodBcdOpenTabletNavigatorHelper()
    private val sportCenterBcdHelper = SportCenterBcdTabletNavigatorHelper()
    private val epgHelper = EpgTabletNavigatorHelper(activity)

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            "epg_open_bcd" ->
                epgHelper.createBcdFragment(data as EpgOpenBcdNavigatorParams)
            else -> super.createFragment(screenKey, data)
        }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        return when (screenKey) {
            "vod_open_bcd_screen" ->
                vodBcdHelper.createBcdDialogIntent(activity, (data as VodOpenBcdNavigatorParams).args)
            "sport_center_open_bcd_screen" ->
                sportCenterBcdHelper.createBcdDialogIntent(activity, data as SportCenterOpenBcdNavigatorParams)
            "epg_open_player" ->
                epgHelper.createPlayerActivityIntent(data as EpgOpenPlayerNavigatorParams)
            "epg_open_remote" ->
                epgHelper.createRemoteActivityIntent(data as EpgOpenRemoteNavigatorParams)
            else -> super.createActivityIntent(screenKey, data)
        }
    }

    /**
     * A Replace here starts a new activity instead of swapping the fragment in the container.
     */
    override fun applyCommand(command: Command) {
        when (command) {
            is VodBcdOpenNavigatorCommand ->
                activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
            is ShowBroadcastDetailsCommand<*> ->
                activity.fragmentManager
                    .beginTransaction()
                    .replace(containerId, createFragment(command.screenKey, command.data), BroadcastDetailsFragment.TAG)
                    .commit()
            is OpenScreenCommand -> {
                // closeBcd runs before the launch for both OpenScreenCommand and Replace, but not
                // for the two commands above.
                epgHelper.closeBcd()
                activity.startActivity(createActivityIntent(command.screenKey, command.data))
            }
            is Replace -> {
                epgHelper.closeBcd()
                activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
            }
            else -> super.applyCommand(command)
        }
    }
}
