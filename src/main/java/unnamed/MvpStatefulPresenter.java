package unnamed;

/**
 * A presenter that is attached to a view together with the view's state, and hands that state back
 * when the view saves itself.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 */
public interface MvpStatefulPresenter<V, S> {

    /**
     * Attaches the view and the state restored for it (null when none was saved).
     */
    void attachView(V view, S state);

    /**
     * Detaches the view. retainInstance is true when the presenter outlives the view (e.g. on
     * a configuration change).
     */
    void detachView(boolean retainInstance);

    /**
     * The state to save for the view, or null.
     */
    S getState();
}
