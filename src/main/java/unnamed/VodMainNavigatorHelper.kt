/*
 * Builds and shows search-movies and single-selection screens for the phone and tablet VOD
 * navigators. Those navigators offer each command to applyCommand first and fall back to their own
 * handling when it returns false.
 */
package unnamed

import android.app.Fragment
import android.app.FragmentManager
import ru.terrakok.cicerone.commands.Command

class VodMainNavigatorHelper(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {

    fun applyCommand(command: Command): Boolean {
        // Any other command returns false, so the calling navigator handles it.
        if (command !is VodSearchMoviesCommand) return false

        val screenKey = command.screenKey

        // Store fields travel as a Triple. The new fragment replaces the container with fades on
        // enter and pop, and is added to the back stack under its screen key.
        createFragment(
            screenKey,
            data = Triple(command.storeId, command.storeExternalId, command.storeLogoId)
        )?.let { fragment ->
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out
                )
                .replace(containerId, fragment)
                .addToBackStack(screenKey)
                .commit()
        }

        // The command counts as handled even when no fragment was created
        return true
    }

    /**
     * Unknown keys give null. The data must match the type each branch casts to, or the cast
     * throws.
     */
    fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            "vod_single_selection_screen" -> {
                val params = data as VodOpenSingleSelectionNavigatorParams

                VodOverviewSingleSelectionFragment.newInstance(params.id, params.externalId, params.title,
                        params.storeId, params.storeExternalId, params.storeLogoId)
            }

            "vod_search_movies_screen" -> {
                val (id, type, query) = data as Triple<Long, String, String>
                VodSearchMoviesFragment.newInstance(id, type, query)
            }

            else -> null
        }

    }

}
