package unnamed;

/**
 * What an activity hands to its {@link ActivityMvpDelegate}: the presenter it creates and keeps and
 * the view the presenter is attached to.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public interface MvpDelegateCallback<V, S, P extends MvpStatefulPresenter<? super V, S>> {

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    /**
     * True when the presenter keeps its state when the view is detached.
     */
    boolean shouldRetainState();
}
