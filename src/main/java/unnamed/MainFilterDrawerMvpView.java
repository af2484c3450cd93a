/*
 * Main filter drawer view that also accepts an integer offset for the drawer.
 */
package unnamed;

public interface MainFilterDrawerMvpView extends FilterDrawerMvpView
{
    void setFilterDrawerOffset(int offset);
}
