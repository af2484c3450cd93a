/*
 * Stateful presenter that can be told which screen router hosts it.
 */
package unnamed;

public interface ScreenPresenter<V extends MvpView, S extends MvpBaseState>
        extends MvpStatefulPresenter<V, S> {

    void setHost(ScreenRouter router);
}
