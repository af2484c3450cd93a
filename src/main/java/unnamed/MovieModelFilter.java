package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

/**
 * Stateless predicate shared through INSTANCE. It returns true for VodMovieVisitor items, which
 * removeAll then drops.
 */
final class MovieModelFilter extends kotlin.jvm.internal.Lambda implements
        Function1 {

    public static final MovieModelFilter INSTANCE = new MovieModelFilter();

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(isMovieModel((ViewVisitor) obj));
    }

    MovieModelFilter() {
        super(1);
    }


    public final boolean isMovieModel(@NonNull ViewVisitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it instanceof VodMovieVisitor;
    }
}
