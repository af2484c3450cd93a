/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer; ObservableUiFunction wraps both
 * its onNext and onError handlers with it.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1})
final class ObservableOnNextConsumer implements Consumer {
    private final Function1 onNext;
    
    ObservableOnNextConsumer(Function1 onNext) {
        this.onNext = onNext;
    }
    
    @Override
    public final void accept(Object it) {
        onNext.invoke(it);
    }
}
