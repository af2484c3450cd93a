package unnamed;

import io.reactivex.Single;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Subscribes a stream through a ui function (from RxObservableUi.ui / RxFlowableUi.ui), which
 * observes it on the UI thread, and returns the subscription.
 */
public final class RxUiKt {

    private RxUiKt() {
    }

    public static <T> Disposable bind(Observable<T> observable, Function<Observable<T>, Disposable> uiFunction) {
        return bindObservable(observable, uiFunction);
    }

    public static <T> Disposable bindObservable(Observable<T> observable, Function<Observable<T>, Disposable> uiFunction) {
        try {
            return uiFunction.apply(observable);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    public static <T> Disposable bind(Flowable<T> flowable, Function<Flowable<T>, Disposable> uiFunction) {
        try {
            return uiFunction.apply(flowable);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    public static <T> Disposable bind(Single<T> single, Function<Single<T>, Disposable> uiFunction) {
        try {
            return uiFunction.apply(single);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
