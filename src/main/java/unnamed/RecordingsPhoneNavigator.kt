/*
 * Handles recordings navigation on phones, where targets open as separate activities. Two screen
 * keys are mapped to intents here: plan episodes, and broadcast details built by the phone helper.
 * Any other key goes to the base navigator's mapping. The intent found for a command is started
 * directly on the activity.
 */
package unnamed
import ru.terrakok.cicerone.commands.Forward

import android.app.Activity
import android.content.Intent

import com.alrimex.ch.tv.android.ui.activity.PlanEpisodesActivity
import org.jetbrains.anko.intentFor
import ru.terrakok.cicerone.commands.Command

class RecordingsPhoneNavigator(private val activity: Activity)
    : NoNetworkNavigator(activity, -1) {

    /**
     * Builds the broadcast-details intent for the "epg_open_bcd" key.
     */
    private val helper: EpgPhoneNavigatorHelper = EpgPhoneNavigatorHelper(activity)

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        when (screenKey) {
            "recordings_open_plan_episodes" -> {
                // The payload must be this params type; any other object, including null, throws a
                // cast exception.
                val params = data as RecordingsOpenPlanEpisodesNavigatorParams
                // The plan travels to PlanEpisodesActivity as the "plan" extra.
                return activity.intentFor<PlanEpisodesActivity>("plan" to params.plan)
            }
            "epg_open_bcd" -> return helper.createBcdActivityIntent(data as EpgOpenBcdNavigatorParams)
            else -> return super.createActivityIntent(screenKey, data)
        }
    }

    /**
     * On phones forward, open-screen and broadcast-details commands start an activity; all other
     * commands go to the base navigator.
     */
    override fun applyCommand(command: Command) {
        if (command is Forward)
            // Forward carries its payload in transitionData rather than in a data field.
            activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
        else if (command is OpenScreenCommand)
            activity.startActivity(createActivityIntent(command.screenKey, command.data))
        else if (command is ShowBroadcastDetailsCommand<*>)
            activity.startActivity(createActivityIntent(command.screenKey, command.data))
        else
            super.applyCommand(command)
    }
}
