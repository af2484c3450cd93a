package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * Builds the UI functions that subscribe an observable on the main thread and hand each item to
 * the given action (RxObservableUi.ui with the default error and completion handling).
 */
object ObserverFactory {

    @JvmStatic
    fun <T : Any> create(onNext: (T) -> Unit): Function<Observable<T>, Disposable> =
            RxObservableUi.INSTANCE.ui(onNext, RxUiDefaults.onErrorStub(), RxUiDefaults.onCompleteStub())
}
