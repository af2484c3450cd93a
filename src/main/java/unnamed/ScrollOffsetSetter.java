/*
 * Acts as a deferred action that writes a fixed int into a shared IntRef when invoked.
 * topOffsetOnCoverImageAnimation hands it to FragmentDispatcher.execute with topInset, then reads
 * the ref back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ScrollOffsetSetter extends Lambda implements Function0 {
	final Ref.IntRef scrollOffset;
	final int offset;

	@Override
	public Object invoke() {
		this.assignValue();
		return Unit.INSTANCE;
	}

	public final void assignValue() {
		this.scrollOffset.element = this.offset;
	}

	ScrollOffsetSetter(Ref.IntRef scrollOffset, int offset) {
		super(0);
		this.scrollOffset = scrollOffset;
		this.offset = offset;
	}
}
