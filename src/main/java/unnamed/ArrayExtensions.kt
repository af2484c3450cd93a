package unnamed

/** The array without its null items. */
inline fun <reified T : Any> Array<T?>.toNonNullArray(): Array<T> = filterNotNull().toTypedArray()
