// Stand-in for Anko (not served here): only the members this app calls.
package org.jetbrains.anko;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The name two decompiled callers use for AsyncKt; it hands everything to AsyncKt. */
public final class AsyncTasksKt {
    private AsyncTasksKt() {
    }

    public static <T> Future<Unit> doAsync$default(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
            Function1<? super AnkoAsyncContext<T>, Unit> task, int mask, Object marker) {
        return AsyncKt.doAsync$default(receiver, exceptionHandler, task, mask, marker);
    }

    public static <T> boolean uiThread(AnkoAsyncContext<T> context, Function1<? super T, Unit> f) {
        return AsyncKt.uiThread(context, f);
    }
}
