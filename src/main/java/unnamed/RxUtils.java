package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

/** Helpers over Rx streams. */
public final class RxUtils {

    private RxUtils() {
    }

    /** The values of the stream's present Optionals; the empty ones are dropped. */
    @NotNull
    public static <T> Observable<T> unwrapOptional(@NotNull Observable<Optional<T>> observable) {
        return observable.filter(new Predicate<Optional<T>>() {
            @Override
            public boolean test(Optional<T> optional) {
                return optional.isPresent();
            }
        }).map(new Function<Optional<T>, T>() {
            @Override
            public T apply(Optional<T> optional) {
                return optional.get();
            }
        });
    }
}
