@file:JvmName("ViewVisibilityKt")

package unnamed

import android.view.View

/**
 * Sets a view's visibility.
 */
fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}
