/*
 * Maps screen keys to fragments and activity intents for a phone favourites flow, passing unknown
 * keys to NoNetworkNavigator. applyCommand handles three command types: a preview starts an
 * activity from the favourites fragment, an edit starts one from the activity, and a search swaps
 * the fragment in containerId. Every command then also reaches the base applyCommand.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPhoneActivity
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPreviewActivity
import ru.terrakok.cicerone.commands.Command

const val OPEN_FAVORITES_PREVIEW = "favorites_open_preview"

const val OPEN_FAVORITES_EDIT = "favorites_open_edit"

const val SCREEN_KEY_FAVORITES_SEARCH = "favorites_search"

class FavoritesPhoneNavigator(private val activity: Activity, private val containerId: Int) : NoNetworkNavigator(activity, containerId) {

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when(screenKey) {
            // The transition data must be a FavoritesSearchPayload; any other type, or null, makes
            // the cast throw.
            SCREEN_KEY_FAVORITES_SEARCH -> (data as FavoritesSearchPayload).run {
                FavoritesSearchFragment.newInstance(favorite, changed, filter)
            }

            else -> super.createFragment(screenKey, data)
        }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        when (screenKey) {
            // Both keys put the payload's favorite under the "favorite" extra; data of another
            // payload type makes the cast throw.
            OPEN_FAVORITES_PREVIEW -> return IntentBuilder
                    .createIntent(activity, FavoritesEditPreviewActivity::class.java, "favorite" to (data as FavoritePayload).favorite)

            OPEN_FAVORITES_EDIT -> return IntentBuilder
                    .createIntent(activity, FavoritesEditPhoneActivity::class.java, "favorite" to (data as EditFavoritePayload).favorite)
        }
        // Keys matched by neither branch fall through here.
        return super.createActivityIntent(screenKey, data)
    }

    override fun applyCommand(command: Command) {
        if(command is FavoritesPreviewEvent) {
            // Started from the favourites fragment (tagged with its FRAGMENT_TAG) so that fragment receives the result;
            // edit results go to the activity. Both use request code 12.
            activity.fragmentManager.findFragmentByTag(FavoritesPhoneFragment.FRAGMENT_TAG).startActivityForResult(
                    createActivityIntent(command.screenKey, command.transitionData), 12)
        } else if(command is FavoritesEditCommand) {
            activity.startActivityForResult(createActivityIntent(command.screenKey, command.transitionData), 12)
        } else if(command is FavoritesSearchCommand) {
            // Replace removes whatever fragment is already in containerId, and without
            // addToBackStack the swap cannot be undone with Back.
            activity.fragmentManager
                .beginTransaction()
                .replace(containerId, createFragment(command.screenKey, command.transitionData))
                .commit()
        }

        // Runs after the custom branches as well, so custom commands also reach the base
        // navigator.
        super.applyCommand(command)
    }
}
