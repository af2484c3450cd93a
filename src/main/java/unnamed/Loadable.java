/*
 * Reports whether background loading is in progress; ActivityHelper.isBusy polls each registered
 * instance.
 */
package unnamed;

public interface Loadable {
    boolean isLoading();
}
