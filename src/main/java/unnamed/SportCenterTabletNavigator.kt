/*
 * Tablet counterpart of the phone navigator. The sport overview becomes a tablet fragment built
 * without a picture id, the BCD screen opens as an activity through a helper intent instead of a
 * fragment, and other keys fall back to NoNetworkNavigator.
 */
package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent

class SportCenterTabletNavigator(private val activity: Activity, containerId: Int) : NoNetworkNavigator(activity, containerId) {

    private val sportCenterBcdHelper = SportCenterBcdTabletNavigatorHelper()

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        return when (screenKey) {
            "sport_center_open_overview_screen" -> {
                val params = data as SportCenterOpenOverviewNavigatorParams
                SportCenterSportOverviewTabletFragment.newInstance(params.id, params.key, params.title)
            }
            else -> super.createFragment(screenKey, data)
        }
    }

    /**
     * The activity kept from the constructor is handed to the helper; data of another type makes
     * the cast throw ClassCastException.
     */
    override fun createActivityIntent(screenKey: String, data: Any?): Intent? {
        return when (screenKey) {
            "sport_center_open_bcd_screen" -> sportCenterBcdHelper.createBcdDialogIntent(activity, data as SportCenterOpenBcdNavigatorParams)
            else -> super.createActivityIntent(screenKey, data)
        }
    }
}
