/*
 * Common type for the items shown in filter drawer spinners.
 */
package unnamed;

public interface FilterDrawerSpinnerModel {
}
