/*
 * Keeps one mediator, set through setMediator, and forwards toolbar and filter drawer calls to it;
 * buildTabsItem pairs titles with tags by index into TabInfo entries.
 */
package unnamed

import android.support.v7.widget.Toolbar

/**
* Redirects calls to the Mediator implementation.
* @see SportCenterMediator - SportCenter implementation of mediator
*/
class SportCenterDelegate {

    private lateinit var mediator: SportCenterContract.Mediator

    fun setMediator(mediator: Mediator?){
        // The cast throws on a null or foreign mediator, and any forwarding call made before this
        // method throws because the field is lateinit.
        this.mediator = mediator as SportCenterContract.Mediator
    }

    fun buildTabsItem(titles: Array<String>, tags: Array<String>): Array<TabInfo> {
        require(titles.size == tags.size) { "Different number of tabs!" }
        val listToReturn = Array(size = titles.size) {
            TabInfo(titles[it], tags[it])
        }

        return listToReturn.copyOf()
    }

    fun injectToolbar(toolbar: Toolbar) {
        mediator.injectToolbar(toolbar)
    }

    fun lockFilterDrawer(locked: Boolean) {
        mediator.lockFilterDrawer(locked)
    }
}
