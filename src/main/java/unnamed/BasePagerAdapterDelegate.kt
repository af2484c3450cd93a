package unnamed

import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Delegate class to make base operations for a fragment pager adapter
 *
 *
 * Добавление новых объектов фрагментов
 * Получение массива фрагментов
 * Удаление указанного фрагмента
 */
abstract class BasePagerAdapterDelegate(private val context: Context, protected val fragmentManager: FragmentManager, protected val tabs: Array<TabInfo>) {
    /**
     * Сбор всех ссылок на фрагменты
     *
     * @return массив из ссылок на `Fragment`
     */
    protected val references = arrayOfNulls<WeakReference<Fragment>>(tabs.size)
    val count: Int
        get() = tabs.size

     fun getFragment(position: Int): Fragment {
        // An empty or collected slot yields null, so the fragment is rebuilt from its tab and
        // cached weakly again; callers always get a non-null fragment.
        var fragment = references[position]?.get()
        if (fragment == null) {
            fragment = tabs[position].createFragment(context)
            references[position] = WeakReference<Fragment>(fragment)
        }
        return fragment as Fragment
    }

    open fun saveFragment(position: Int, instance: Any) {
        references[position] = WeakReference(instance as Fragment)
    }

    open fun releaseFragment(position: Int) {
        val weakReference = references[position]
        // The slot is reset only while its fragment is still reachable; a reference whose fragment
        // was already collected stays in the array.
        if (weakReference?.get() != null) {
            weakReference.clear()
            references[position] = null
        }
    }

    fun getTabTitle(position: Int): CharSequence {
        return tabs[position].title
    }

    /**
     * Returns the cache array itself, so writes by the caller change it.
     */
    fun getPagesRef(): Array<WeakReference<Fragment>?> {
        return references
    }

    abstract fun saveState(fragmentManager: Bundle?): Bundle?
    abstract fun restoreState(state: Bundle)
    abstract fun getFragmentTags(): Array<String>
}
