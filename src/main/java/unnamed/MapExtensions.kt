/*
 * Extension helpers that convert between maps, iterables, arrays and string Bundles.
 */
package unnamed

import android.os.Bundle
import java.util.NoSuchElementException

/**
 * Throws NullPointerException on the first null value.
 */
fun <K, V : Any> Map<K, V?>.toVarargArray(): Array<out Pair<K, V>> = map({ Pair(it.key, it.value!!) }).toTypedArray()

/**
 * Returns the first non-null predicate result and evaluates no later elements; throws when every
 * result is null or the iterable is empty.
 */
inline fun <T, R : Any> Iterable<T>.firstResult(predicate: (T) -> R?): R {
    for (element in this) {
        val result = predicate(element)
        if (result != null) return result
    }
    throw NoSuchElementException("No element matching predicate was found.")
}

/**
 * A key mapped to null also yields the default.
 */
fun <T, R> Map<T, R>.getOrDefaultItem(key: T, default: R): R {
    return get(key) ?: default
}

fun <T : Any> Iterable<T?>.excludeNullItems(): List<T> {
    val result = mutableListOf<T>()
    for (item in this) {
        item?.let { result.add(it) }
    }
    return result
}

fun Map<String, String>.convertToBundle(): Bundle {
    val result = Bundle(size)

    forEach { (key, value) -> result.putString(key, value)}
    return result
}

fun Bundle.convertBundleToMap(): Map<String, String> {
    return keySet().associate { key ->
        Pair(key, getString(key)!!)
    }
}
