@file:JvmName("StringExtensions")

package unnamed

/**
 * The empty string, as String.EMPTY in Kotlin and StringExtensions.getEMPTY(...) in Java.
 */
val String.Companion.EMPTY: String
    get() = ""

/**
 * The empty string, as String.empty() in Kotlin and StringExtensions.empty(StringCompanionObject.INSTANCE) in Java.
 */
fun String.Companion.empty(): String = ""
