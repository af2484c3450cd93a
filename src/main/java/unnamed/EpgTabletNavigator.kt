/*
 * Tablet navigator for the EPG screens that adds three screen keys to NoNetworkNavigator: a
 * broadcast-details fragment placed in the container, and player and remote activities whose
 * intents come from EpgTabletNavigatorHelper. Commands it does not match go to NoNetworkNavigator,
 * which shows the no-network dialog and hands everything else to AppNavigator. Before an activity
 * starts, the helper closes the broadcast details.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace

class EpgTabletNavigator(private val activity: Activity, private val containerId: Int) :
        NoNetworkNavigator(activity, containerId) {

    private val helper = EpgTabletNavigatorHelper(activity)

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        // data must be the params type that matches the key, or the cast throws
        // ClassCastException.
        return when (screenKey) {
            "epg_open_bcd" -> helper.createBcdFragment(data as EpgOpenBcdNavigatorParams)
            else -> super.createFragment(screenKey, data)
        }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        return when (screenKey) {
            "epg_open_player" -> helper.createPlayerActivityIntent(data as EpgOpenPlayerNavigatorParams)
            "epg_open_remote" -> helper.createRemoteActivityIntent(data as EpgOpenRemoteNavigatorParams)
            else -> super.createActivityIntent(screenKey, data)
        }
    }

    override fun applyCommand(command: Command) {
        when {
            command is ShowBroadcastDetailsCommand<*> -> {
                // Replaces the container content and tags it with BroadcastDetailsFragment.TAG, so
                // the details fragment is alone there and can be found by that tag.
                activity.fragmentManager
                    .beginTransaction()
                    .replace(containerId, createFragment(command.screenKey, command.data),
                        BroadcastDetailsFragment.TAG)
                    .commit()
            }
            command is OpenScreenCommand -> {
                // close the broadcast details before starting the activity
                helper.closeBcd()
                activity.startActivity(createActivityIntent(command.screenKey, command.data))
            }
            // A Replace starts an activity from transitionData here instead of swapping fragments.
            command is Replace -> {
                helper.closeBcd()
                activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
            }
            else -> super.applyCommand(command)
        }
    }
}
