/*
 * View type for the filter drawer that adds nothing to AbstractFilterDrawerMvpView.
 */
package unnamed;

public interface FilterDrawerMvpView extends AbstractFilterDrawerMvpView {
}
