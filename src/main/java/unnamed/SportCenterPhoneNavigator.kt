/*
 * Maps screen keys to phone fragments. The BCD and sport overview screens each get a fragment
 * built from their params object, and every other key falls back to NoNetworkNavigator.
 */
package unnamed

import android.app.Activity
import android.app.Fragment

class SportCenterPhoneNavigator(activity: Activity, containerId: Int) : NoNetworkNavigator(activity, containerId) {

    override fun createFragment(screenKey: String, data: Any?): Fragment? {
        when (screenKey) {
            "sport_center_open_bcd_screen" -> {
                // The cast throws ClassCastException if a caller passes data of another type with
                // this key.
                val params = data as SportCenterOpenBcdNavigatorParams
                return SportCenterBcdFragment.newInstance(params.sportCenterEvent)
            }
            "sport_center_open_overview_screen" -> {
                val params = data as SportCenterOpenOverviewNavigatorParams
                return SportCenterSportOverviewPhoneFragment.newInstance(params.id, params.key, params.title, params.pictureId)
            }
            else -> return super.createFragment(screenKey, data)
        }
    }
}
