/*
 * Routes navigation for the tablet favorites screens. The edit-favorite key becomes an explicit
 * intent to the tablet edit activity, carrying the favorite and, when present, the channel as
 * parcelables. Every other key, or a null result, falls back to the parent navigator.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditTabletActivity
import ru.terrakok.cicerone.commands.Command

class FavoritesTabletNavigator(
    private val context: Activity
) : NoNetworkNavigator(context, -1) {

    /**
     * Only "favorites_open_edit" builds the tablet edit intent, and its data must be
     * EditFavoritePayload or the cast throws. Other keys fall back to the parent.
     */
    override fun createActivityIntent(screenKey: String, data: Any?): Intent? = when (screenKey) {
        "favorites_open_edit" -> data as EditFavoritePayload
        else -> null
    }?.let { payload ->
        val arguments = Bundle().apply {
            putParcelable("favorite", payload.favorite)
            // The channel extra is optional, so the receiving activity must handle its absence.
            payload.channel?.let { putParcelable("channel", it) }
        }
        Intent(context, FavoritesEditTabletActivity::class.java).apply {
            putExtras(arguments)
        }
    } ?: super.createActivityIntent(screenKey, data)

    /**
     * An edit command starts the intent built above and is then still handed to the parent. A null
     * screen key throws here.
     */
    override fun applyCommand(command: Command) {
        if (command is FavoritesEditCommand) {
            val intent = createActivityIntent(command.screenKey!!, command.transitionData)
            context.startActivity(intent)
        }
        super.applyCommand(command)
    }
}
