package unnamed;

/**
 * The presenter a screen's navigation goes through; the plan episodes screen registers its
 * presenter under this type as well.
 */
public interface NavigationPresenter<V> extends MvpStatefulPresenter<V, MvpBaseState> {
}
