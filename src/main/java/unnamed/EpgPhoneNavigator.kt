/*
 * Turns navigation commands into activity starts by mapping screen keys to intents.
 * createActivityIntent casts the data to the params type that matches each of four keys and lets
 * EpgPhoneNavigatorHelper or IntentBuilder build the intent. Other keys fall back to
 * NoNetworkNavigator. applyCommand sends each recognised command type through
 * createActivityIntent. NavigationAction starts its activity for a result with a slide-from-bottom
 * animation, and other commands go to the superclass.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import com.alrimex.ch.tv.android.feature.singlechannel.ui.activity.SingleChannelGuideSelectChannelActivity
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

class EpgPhoneNavigator(private val activity: Activity) : NoNetworkNavigator(activity, -1) {

    private val helper = EpgPhoneNavigatorHelper(activity)

    /**
     * Each key's data is cast with an unchecked `as`, so passing the wrong params type for a key
     * throws ClassCastException.
     */
    override fun createActivityIntent(screenKey: String, data: Any?): Intent? = when (screenKey) {
        "epg_open_remote" -> {
            val params = data as EpgOpenRemoteNavigatorParams
            helper.createRemoteActivityIntent(params)
        }
        "epg_open_player" -> {
            val params = data as EpgOpenPlayerNavigatorParams
            helper.createPlayerActivityIntent(params)
        }
        "epg_open_bcd" -> {
            val params = data as EpgOpenBcdNavigatorParams
            helper.createBcdActivityIntent(params)
        }
        "epg_switch_channel" -> {
            val params = data as EpgSwitchChannelNavigatorParams
            // Only the favorite list id is passed, under the extra "favorite_list_id".
            IntentBuilder.createIntent(activity, SingleChannelGuideSelectChannelActivity::class.java, "favorite_list_id" to params.favoriteListId)
        }
        else -> super.createActivityIntent(screenKey, data)
    }

    /**
     * Open, show details, replace and forward are handled alike: each starts a new activity.
     */
    override fun applyCommand(command: Command) {
        when (command) {
            is OpenScreenCommand -> {
                activity.startActivity(createActivityIntent(command.screenKey, command.data))
            }
            // On a phone the broadcast details are a screen of their own.
            is ShowBroadcastDetailsCommand<*> -> {
                activity.startActivity(createActivityIntent(command.screenKey, command.data))
            }
            is Replace -> {
                // Replace and Forward carry their payload in transitionData rather than data.
                activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
            }
            is Forward -> {
                activity.startActivity(createActivityIntent(command.screenKey, command.transitionData))
            }
            is NavigationAction -> {
                // The result returns to the activity's onActivityResult with request code
                // CONCIERGE_REQUEST_CODE (20).
                activity.startActivityForResult(
                        createActivityIntent(command.screenKey, command.data),
                        CONCIERGE_REQUEST_CODE,
                        ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.slide_out_bottom).toBundle())
            }
            else -> super.applyCommand(command)
        }
    }

    companion object {
        private const val CONCIERGE_REQUEST_CODE = 20
    }
}
