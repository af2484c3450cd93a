/*
 * Handles recordings navigation on tablets. Broadcast details appear as a fragment in the given
 * container, while plan episodes, player and remote open as activities. createFragment and
 * createActivityIntent map screen keys to these targets, mostly through the tablet helper. Unknown
 * keys fall back to the base navigator. applyCommand decides per command type whether to start an
 * activity, swap the container content or let the base class act.
 */
package unnamed
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo

import android.app.Activity
import android.app.Fragment
import android.content.Intent

import com.alrimex.ch.tv.android.ui.activity.PlanEpisodesActivity
import com.alrimex.ch.tv.android.ui.fragments.BroadcastDetailsFragment
import org.jetbrains.anko.intentFor
import ru.terrakok.cicerone.commands.Command

class RecordingsTabletNavigator(private val activity: Activity, private val containerId: Int)
    : NoNetworkNavigator(activity, containerId) {

    /**
     * Creates the details fragment and the player and remote intents, and closes the details pane.
     */
    private val helper: EpgTabletNavigatorHelper = EpgTabletNavigatorHelper(activity)

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        when (screenKey) {
            "epg_open_bcd" -> return helper.createBcdFragment(data as EpgOpenBcdNavigatorParams)
            else -> return super.createFragment(screenKey, data)
        }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        when (screenKey) {
            "recordings_open_plan_episodes" -> {
                // Same plan-episodes mapping as on phones; the plan goes out as the "plan" extra.
                val params = data as RecordingsOpenPlanEpisodesNavigatorParams
                return activity.intentFor<PlanEpisodesActivity>("plan" to params.plan)
            }
            "epg_open_player" -> return helper.createPlayerActivityIntent(data as EpgOpenPlayerNavigatorParams)
            "epg_open_remote" -> return helper.createRemoteActivityIntent(data as EpgOpenRemoteNavigatorParams)
            else -> return super.createActivityIntent(screenKey, data)
        }
    }

    override fun applyCommand(command: Command) {
        if (command is Forward)
            // Forward always opens an activity, even on tablets.
            activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
        else if (command is OpenScreenCommand)
            // Whatever the screen key, the replacing fragment is tagged with
            // BroadcastDetailsFragment.TAG, and it replaces anything already in the container.
            activity.fragmentManager.beginTransaction().replace(containerId, createFragment(command.screenKey, command.data), BroadcastDetailsFragment.TAG).commit()
        else if (command is Back) {
            // Back and back-to commands close the details pane.
            helper.closeBcd()
        } else if (command is BackTo) {
            // BackTo is handled like Back and never reaches the base navigator.
            helper.closeBcd()
        } else
            super.applyCommand(command)
    }
}
