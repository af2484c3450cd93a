package unnamed;

import java.lang.ref.WeakReference;

/**
 * Base {@link MvpStatefulPresenter}: holds the attached view weakly and the state given with it.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 */
public abstract class MvpBaseStatefulPresenter<V, S> implements MvpStatefulPresenter<V, S> {

    private WeakReference<V> viewRef;
    private S state;

    @Override
    public void attachView(V view, S state) {
        viewRef = new WeakReference<>(view);
        this.state = state;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public S getState() {
        return state;
    }

    /**
     * The attached view, or null when none is attached. Check {@link #isViewAttached()} first.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
