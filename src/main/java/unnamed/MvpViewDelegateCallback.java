package unnamed;

import android.os.Parcelable;

/**
 * What a custom view hands to its {@link MvpViewDelegate}: the presenter it creates and keeps, the
 * view the presenter is attached to, and its own (super) saved state.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public interface MvpViewDelegateCallback<V, S, P extends MvpStatefulPresenter<? super V, S>> {

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    /**
     * True when the presenter is kept (not told to drop its state) when the view is detached.
     */
    boolean isRetainPresenter();

    /**
     * The view's own state as saved by its super class.
     */
    Parcelable saveSuperState();

    void restoreSuperState(Parcelable parcelable);
}
