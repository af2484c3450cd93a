/*
 * Result callback for a pair predicate that also lets the scroll offset be adjusted by hand.
 */
package unnamed;

public interface ScrollListener extends ResultCallback<PairPredicate> {
	void scrollBy(int dy, String dx);
}
