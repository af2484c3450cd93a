package unnamed;

/**
 * A presenter whose view needs no state of its own; it is attached with the view alone.
 *
 * @param <V> The type of {@link MvpView}.
 */
public interface MvpLegacyPresenter<V> extends MvpStatefulPresenter<V, MvpBaseState> {

    void attachView(V view);
}
