package unnamed;

import android.os.Parcelable;

/**
 * Creates the presenter on the first attach to a window, attaches the view to it there and
 * detaches it when the view leaves the window. Saved state is the view's own super state.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public class MvpViewDelegateImpl<V, S, P extends MvpStatefulPresenter<? super V, S>> implements MvpViewDelegate<V, S, P> {

    private final MvpViewDelegateCallback<V, S, P> callback;

    public MvpViewDelegateImpl(MvpViewDelegateCallback<V, S, P> callback) {
        if (callback == null) {
            throw new NullPointerException("MvpViewDelegateCallback is null!");
        }
        this.callback = callback;
    }

    @Override
    public void onAttachedToWindow() {
        P presenter = callback.getPresenter();
        if (presenter == null) {
            presenter = callback.createPresenter();
            if (presenter == null) {
                throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
            }
            callback.setPresenter(presenter);
        }
        presenter.attachView(callback.getMvpView(), null);
    }

    @Override
    public void onDetachedFromWindow() {
        P presenter = callback.getPresenter();
        if (presenter != null) {
            presenter.detachView(callback.isRetainPresenter());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return callback.saveSuperState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        callback.restoreSuperState(state);
    }
}
