// Stand-in for Anko (not served here): only the members this app calls.
@file:JvmName("AsyncKt")

package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a doAsync block runs in: a weak reference to the object that started it. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool { task ->
    Thread(task, "anko-async").apply { isDaemon = true }
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs task on a background thread; see the two-argument form. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> = doAsync(null, task)

/**
 * Runs task on a background thread, with a context that refers to this receiver only weakly.
 * A throwable from task goes to exceptionHandler when there is one (on the background thread);
 * otherwise it stays in the returned future, whose get() throws it wrapped.
 */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)?, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (thrown: Throwable) {
            if (exceptionHandler == null) throw thrown
            exceptionHandler(thrown)
        }
    }
}

/**
 * For the decompiled Java callers, which call AsyncKt.doAsync$default(receiver, handler, task, mask, null):
 * bit 1 of mask means "no exception handler". (Kotlin's own $default methods are synthetic, so javac cannot see them.)
 */
@JvmName("doAsync\$default")
fun <T> doAsyncDefault(receiver: T, exceptionHandler: ((Throwable) -> Unit)?, task: AnkoAsyncContext<T>.() -> Unit,
                       mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): Future<Unit> =
    receiver.doAsync(if (mask and 1 != 0) null else exceptionHandler, task)

/**
 * Runs f with the receiver on the main thread: at once when called there, otherwise posted to the
 * main looper. Gives false, and f never runs, when the receiver has been garbage collected (checked
 * again when a posted f comes due).
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(receiver)
    } else {
        mainHandler.post { weakRef.get()?.let(f) }
    }
    return true
}
