// Stand-in for Anko (not served here): only the members this app calls.
package org.jetbrains.anko

import android.view.View

/** The child view with the id, as T; throws when there is none. */
inline fun <reified T : View> View.find(id: Int): T =
    findViewById<View>(id) as? T ?: throw IllegalArgumentException("No ${T::class.java.simpleName} with id $id")
