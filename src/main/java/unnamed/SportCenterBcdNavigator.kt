package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.alrimex.ch.tv.android.feature.sportcenter.streaming.ui.activity.SportCenterStreamingActivity
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command

class SportCenterBcdNavigator(private val activity: Activity) : NoNetworkNavigator(activity, -1) {

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return super.createFragment(screenKey, data)
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {

        // Only the player screen key is handled here. Its data must be a
        // SportCenterPlayerOpenParams, or the cast throws ClassCastException.
        return if (screenKey == "sport_center_open_player_screen") {
            val params = data as SportCenterPlayerOpenParams
            IntentBuilder.createIntent(activity, SportCenterStreamingActivity::class.java, "streaming_asset" to params.streamingAsset)
        } else {
            super.createActivityIntent(screenKey, data)
        }
    }

    /**
     * Every OpenScreenCommand starts an activity rather than a fragment. All other commands pass
     * to the parent navigator unchanged.
     */
    override fun applyCommand(command: Command) {
        if (command is OpenScreenCommand) {
            // Clear the current stack before opening the requested screen
            super.applyCommand(BackTo(null))
            activity.startActivity(createActivityIntent(command.screenKey, command.data))
        } else {
            super.applyCommand(command)
        }
    }
}
