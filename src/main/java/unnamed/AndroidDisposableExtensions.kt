package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * Subscribes the observable through a UI function (see RxObservableUi.ui / ObserverFactory) and
 * gives back the subscription.
 */
fun <T> Observable<T>.bind(uiFunction: Function<Observable<T>, Disposable>): Disposable =
        uiFunction.apply(this)
