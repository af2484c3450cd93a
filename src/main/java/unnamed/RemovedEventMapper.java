/*
 * Turns the Unit from a completed removal into a Modified event with state false, ignoring the
 * value itself.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class RemovedEventMapper<T, R> implements Function {
	public static final RemovedEventMapper INSTANCE = new RemovedEventMapper();

	@Override
	public Object apply(Object item) {
		return this.toRemovedEvent((Unit) item);
	}

	@NotNull
	public final WishlistContract.WishListOperationEvent.Modified toRemovedEvent(@NotNull Unit it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		// Passes no wish list id, so the event's id comes from the Modified class's defaults
		// rather than from the removed entry.
		return new WishlistContract.WishListOperationEvent.Modified((String) null, false, 1, (DefaultConstructorMarker) null);
	}

	RemovedEventMapper() {
	}
}
