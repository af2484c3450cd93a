package unnamed

import io.reactivex.functions.BiFunction

// Passes the first value through; the second one only signals and must be Unit.
class CombineFirst<T1, T2, R> : BiFunction<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            // Fails with an exception unless the signal value is Unit.
            val unit = t2 as Unit
            return t1 as R
        }
    }
