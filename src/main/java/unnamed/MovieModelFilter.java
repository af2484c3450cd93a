package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

/**
 * Stateless predicate shared through INSTANCE. It returns true for VodMovieModel items, which
 * removeAll then drops.
 */
final class MovieModelFilter extends LambdaBase implements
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
        return it instanceof VodMovieModel;
    }
}
