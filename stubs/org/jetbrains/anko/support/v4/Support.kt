// Stand-in for Anko (not served here): only the members this app calls.
package org.jetbrains.anko.support.v4

import android.content.Context
import android.support.v4.app.Fragment

/** The activity the fragment is attached to; throws when it is not attached. */
val Fragment.ctx: Context
    get() = requireActivity()
