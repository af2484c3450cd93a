/*
 * Turns user-management screen keys into activity intents and defers any other key to
 * NoNetworkNavigator. For the add and edit account commands it starts those activities for result
 * from the fragment tagged UserManagementFragment.FRAGMENT_TAG, so that fragment gets the result.
 * The fragment is looked up through the activity's fragmentManager, so it must be attached under
 * that tag, or nothing is launched.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.alrimex.ch.tv.android.feature.usermng.ui.activity.CreateUserActivity
import com.alrimex.ch.tv.android.feature.usermng.ui.activity.EditUserActivity
import org.jetbrains.anko.intentFor
import ru.terrakok.cicerone.commands.Command

class UserManagementNavigator(private val activity: Activity) : NoNetworkNavigator(activity, -1) {

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        when (screenKey) {
            "accounts_add_account" -> {
                return activity.intentFor<CreateUserActivity>()
            }

            "accounts_edit_account" -> {
                // The edit screen requires its data to be
                // UserManagementEditAccountNavigatorParams; any other type, or null, makes this
                // cast throw.
                val parms: UserManagementEditAccountNavigatorParams = data as UserManagementEditAccountNavigatorParams
                return activity.intentFor<EditUserActivity>("user" to parms.user)
            }

            else -> return super.createActivityIntent(screenKey, data)
        }
    }

    override fun applyCommand(command: Command) {
        if (command is UserManagementAddAccountCommand) {
            val fragment =
                activity.fragmentManager.findFragmentByTag(UserManagementFragment.FRAGMENT_TAG)
            // Request code 18 marks an add-account result and 19 an edit-account result; a missing
            // fragment skips the launch silently.
            fragment?.startActivityForResult(createActivityIntent(command.screenKey, null), 18)
        } else if (command is UserManagementEditAccountCommand) {
            val fragment =
                activity.fragmentManager.findFragmentByTag(UserManagementFragment.FRAGMENT_TAG)
            fragment?.startActivityForResult(createActivityIntent(command.screenKey, command.transitionData),
                19)
        }

        // Runs for every command, including the add and edit commands already handled above.
        super.applyCommand(command)
    }
}
