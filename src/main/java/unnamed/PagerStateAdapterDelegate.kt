/*
 * Keeps the base delegate's weak fragment references and remembers which positions were saved, so
 * both survive a state save through the fragment manager. saveFragment and releaseFragment add and
 * remove positions, saveState writes those positions plus each attached fragment under a
 * per-position key, and restoreState rebuilds the set and the references from the same keys.
 */
package unnamed

import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

class PagerStateAdapterDelegate(context: Context, fragmentManager: FragmentManager, tabs: Array<TabInfo>) : BasePagerAdapterDelegate(context, fragmentManager, tabs) {
    /**
     * Insertion-ordered; saving the same position twice stores it once.
     */
    var savePositions: MutableSet<Int> = LinkedHashSet()
    override fun saveFragment(position: Int, instance: Any) {
        super.saveFragment(position, instance)
        savePositions.add(position)
    }

    override fun releaseFragment(position: Int) {
        super.releaseFragment(position)
        savePositions.remove(position)
    }

    override fun saveState(fragmentManager: Bundle?): Bundle? {
        fragmentManager?.putIntArray(Companion.KEY_POSITIONS, savePositions.toIntArray())
        val fragments = Bundle(references.size)
        for (i in 0 until references.size) {
            val instance = references[i]?.get()
            // FragmentManager.putFragment accepts only fragments the manager currently holds, so
            // collected or detached ones are skipped.
            if (instance == null || !instance.isAdded) {
                continue
            }
            // Position 2 is stored under viewpager_fragments2; restoreState cuts the prefix length
            // off the key to get 2 back.
            this.fragmentManager.putFragment(fragments, Companion.KEY_FRAGMENTS + i, instance)
        }
        fragmentManager?.putBundle(Companion.KEY_FRAGMENT_STATE, fragments)
        return fragmentManager
    }

    override fun restoreState(state: Bundle) {
        savePositions = state.getIntArray(Companion.KEY_POSITIONS).toMutableSet()
        val fragments = state.getBundle(Companion.KEY_FRAGMENT_STATE)
        for (key in fragments.keySet()) {
            val fragment = fragmentManager.getFragment(fragments, key)
            if (fragment != null) {
                val position = key.substring(Companion.KEY_FRAGMENTS.length).toInt()
                references[position] = WeakReference(fragment)
            }
        }
    }

    override fun getFragmentTags(): Array<String> {
        throw IllegalAccessError("With state page adapter we can't set fragment tag and store it! Only reference is possible with empty tag! Read sources!")
    }

    companion object {
        private val KEY_POSITIONS = "positions"
        private val KEY_FRAGMENTS = "viewpager_fragments"
        private val KEY_FRAGMENT_STATE = "states"
    }
}
