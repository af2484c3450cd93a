// Stand-in for Anko (not served here): only the members this app calls.
package org.jetbrains.anko

import android.content.Context

/** The dimension resource in whole pixels. */
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
