/*
 * Adapts a Kotlin no-argument function into an RxJava Action for ObservableUiFunction's completion
 * callback.
 */
package unnamed;

import io.reactivex.functions.Action;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1})
final class ObservableOnCompleteAction implements Action {
    private final Function0 onComplete;
    
    // ObservableUiFunction creates this only for a non-null onComplete, so run needs no null
    // check.
    ObservableOnCompleteAction(Function0 onComplete) {
        this.onComplete = onComplete;
    }
    
    @Override
    public final void run() {
        onComplete.invoke();
    }
}
