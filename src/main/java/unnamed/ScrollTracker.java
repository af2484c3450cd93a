/*
 * Keeps a running vertical scroll offset for a RecyclerView and passes it, with each delta, to a
 * weakly held pair predicate. onResult must run before the first scroll event, because listenerRef
 * starts null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class ScrollTracker extends RecyclerView.OnScrollListener implements ScrollListener {

	private int scrollOffset = 0;
	private WeakReference<PairPredicate> listenerRef;

	// CALLBACK ***********************************************************************************

	@Override
	public void onResult(PairPredicate callbacks2) {
		if (callbacks2 == null) {
			callbacks2 = new PairPredicateAdapter();
		}
		listenerRef = new WeakReference<>(callbacks2);
	}

	// LISTENER ***********************************************************************************

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		final PairPredicate callback = listenerRef.get();
		if (callback != null) {
			TagLogger.debug("TAG", "Scroll#: "+scrollOffset+" dy: "+dy);
			// Deltas count only while the predicate can be reached, so once it is collected the
			// offset stops tracking. Example: offset 100 and dy 30 give 130, then test(130, 30).
			scrollOffset += dy;
			TagLogger.debug("TAG", "Scroll: "+scrollOffset+" dy: "+dy);
			callback.test(scrollOffset, dy);
		}
	}

	@Override
	public void scrollBy(int dy, String dx) {
		TagLogger.debug("TAG", "scrollBy# before: "+scrollOffset+" dy: "+dy+" time: "+dx);
		scrollOffset += dy;
		TagLogger.debug("TAG", "scrollBy#: "+scrollOffset+" dy: "+dy+" time: "+dx);
	}
}
