/*
 * Maps the wish list id emitted after a successful add to a Modified event whose state is true.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class ModifiedEventMapper<T, R> implements Function {
	/**
	 * One shared instance serves every call because the mapper holds no state.
	 */
	public static final ModifiedEventMapper INSTANCE = new ModifiedEventMapper();

	@Override
	public Object apply(Object item) {
		// The cast throws ClassCastException if anything other than a String reaches it.
		return this.toModifiedEvent((String) item);
	}

	@NotNull
	public final WishlistContract.WishListOperationEvent.Modified toModifiedEvent(@NotNull String it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		Intrinsics.checkExpressionValueIsNotNull(it, "it");
		return new WishlistContract.WishListOperationEvent.Modified(it, true);
	}

	ModifiedEventMapper() {
	}
}
