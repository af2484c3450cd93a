/*
 * Combines a String and an Integer into a kotlin Pair for RxJava, with both arguments checked for
 * null. The presenter's Observable.zip uses the shared INSTANCE to pair a stream url with a start
 * position.
 */
package unnamed;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class StringIntegerPairFactory<T1, T2, R> implements BiFunction<String, Integer, Pair<? extends String, ? extends Integer>> {

    public static final StringIntegerPairFactory INSTANCE = new StringIntegerPairFactory();

    @Override
    @NotNull
    public final Pair<String, Integer> apply(@NotNull String t1, @NotNull Integer t2) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        return new Pair<>(t1, t2);
    }
}
