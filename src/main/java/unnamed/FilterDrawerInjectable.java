/*
 * Lets a host lock or unlock the filter drawer with one boolean call.
 */
package unnamed;

public interface FilterDrawerInjectable
{
    void lockFilterDrawer(boolean locked);
}
