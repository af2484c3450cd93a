/*
 * Base navigator that adds a single no-network alert dialog on top of AppNavigator. createFragment
 * returns the dialog already held under NO_NETWORK_DIALOG_FRAGMENT_TAG or builds a new one.
 * applyCommand shows it only when it is not already added, so repeated commands do not stack
 * dialogs. Other commands go to AppNavigator. This class returns null for every other fragment key
 * and for all activity intents, so subclasses supply those.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.alrimex.ch.tv.android.config.NetstreamApplication
import ru.terrakok.cicerone.android.AppNavigator
import ru.terrakok.cicerone.commands.Command

/**
 * This navigator handles additional dialog command for no network purpose
 */
 abstract class NoNetworkNavigator(private val activity: Activity, containerId: Int) : AppNavigator(activity, containerId) {

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            "no_network_dialog" -> {
                // Reusing the tagged fragment keeps one dialog instance across repeated commands.
                var fragment = activity.fragmentManager.findFragmentByTag(NO_NETWORK_DIALOG_FRAGMENT_TAG)
                if (fragment == null) {
                    val builder = AlertDialogFragment.AlertDialogBuilder()
                    builder.setTitleRes(R.string.no_network_title)
                    builder.setMessageRes(R.string.no_network_message)
                    val isDataAllowed = NetstreamApplication.isDataAllowed()
                    // With data allowed the dialog has Allow and Cancel buttons. Without it there
                    // is only a Settings button, e.g. isDataAllowed false gives one negative
                    // button labelled settings.
                    if (isDataAllowed) {
                        builder.setPositiveTextRes(R.string.button_allow)
                    }
                    builder.setNegativeTextRes(
                        if (isDataAllowed) R.string.button_cancel else R.string.button_settings)
                    fragment = builder.build()
                    // Not cancelable, so the back key or a tap outside cannot dismiss it, and the
                    // user must press a button.
                    fragment.isCancelable = false
                }
                fragment
            }
            else -> null
        }
    }

    override fun applyCommand(command: Command) {
        if (command is ShowNoNetworkDialogCommand<*>) {
            val dialog = createFragment(command.screenKey, null) as AlertDialogFragment
            if (!dialog.isAdded) {
                dialog.show(activity.fragmentManager, NO_NETWORK_DIALOG_FRAGMENT_TAG)
            }
        } else {
            super.applyCommand(command)
        }
    }

    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        return null
    }

    companion object {
        @JvmField
        val NO_NETWORK_DIALOG_FRAGMENT_TAG = "no_network_fragment"
    }
}
