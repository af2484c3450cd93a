/*
 * Stateful presenter whose pair test returns false for every pair of ints.
 */
package unnamed;

public class PairPredicateAdapter extends MvpBaseStatefulPresenter implements PairPredicate {

	@Override
	public boolean test(int currentDay, int scrollOffset) {
		return false;
	}

}
