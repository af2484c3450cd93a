/*
 * Routes navigation on the BCD screen: two EPG screen keys get their intents from
 * EpgPhoneNavigatorHelper, and all other keys and commands fall back to NoNetworkNavigator. Open
 * and replace commands first close the BCD through the helper and then start the resulting
 * activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace

/**
 * Funcs for navigate in BCD screen
 *
 */
class BcdNavigator(
    private val activity: Activity
) : NoNetworkNavigator(
    activity, -1
) {
    private val helper: EpgPhoneNavigatorHelper

    init {
        helper = EpgPhoneNavigatorHelper(activity)
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        val intent: Intent? = when (screenKey) {
            "epg_open_remote" -> {
                // The data must be the params type matching this key; any other type makes the
                // cast throw ClassCastException.
                helper.createRemoteActivityIntent(data as EpgOpenRemoteNavigatorParams)
            }
            "epg_open_player" -> {
                helper.createPlayerActivityIntent(data as EpgOpenPlayerNavigatorParams)
            }
            else -> {
                super.createActivityIntent(screenKey, data)
            }
        }
        return intent
    }

    override fun applyCommand(command: Command) {
        if (command is OpenScreenCommand) {
            helper.closeBcd()
            activity.startActivity(createActivityIntent(command.screenKey, command.data))
        } else if (command is Replace) {
            helper.closeBcd()
            // Replace carries its payload in transitionData rather than data, but both commands
            // end on the same intent path.
            activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
        } else {
            super.applyCommand(command)
        }
    }
}
