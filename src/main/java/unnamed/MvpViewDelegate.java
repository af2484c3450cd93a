package unnamed;

import android.os.Parcelable;

/**
 * The view-lifecycle calls a custom view forwards to attach and detach its presenter.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public interface MvpViewDelegate<V, S, P extends MvpStatefulPresenter<? super V, S>> {

    void onAttachedToWindow();

    void onDetachedFromWindow();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable state);
}
