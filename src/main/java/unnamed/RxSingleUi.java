package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/** The ui function of a Single (see RxUiKt.bind): its result and its error are handled on the UI thread. */
public final class RxSingleUi {

    public static final RxSingleUi INSTANCE = new RxSingleUi();

    private RxSingleUi() {
    }

    @NotNull
    public final <T> Function<Single<T>, Disposable> uiFunction(@NotNull final Function1<? super T, Unit> onSuccess,
                                                                 @NotNull final Function1<? super Throwable, Unit> onError) {
        return new Function<Single<T>, Disposable>() {
            @Override
            public Disposable apply(Single<T> single) {
                return single.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T item) {
                        onSuccess.invoke(item);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        onError.invoke(error);
                    }
                });
            }
        };
    }
}
