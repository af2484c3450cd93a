/*
 * Passes a Boolean through unchanged, so an RxJava filter that uses it keeps only true values.
 * Null input fails the Intrinsics check before the value is returned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import io.reactivex.functions.Predicate;

final class BooleanIdentityPredicate<T> implements Predicate {

    public static final BooleanIdentityPredicate INSTANCE = new BooleanIdentityPredicate();

    @Override
    public boolean test(Object o) {
        return test((Boolean) o);
    }

    @NotNull
    public final Boolean test(@NotNull Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
