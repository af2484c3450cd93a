/*
 * Boolean test over a pair of int arguments, such as a selected day and an index.
 */
package unnamed;

public interface PairPredicate {

	boolean test(int selectedDayGlobal, int i);

}
