package unnamed;

/**
 * Base {@link MvpLegacyPresenter}. Both attach calls end in {@link #attachView(Object)}, so a
 * subclass may override either one.
 *
 * @param <V> The type of {@link MvpView}.
 */
public abstract class MvpLegacyBasePresenter<V> extends MvpBaseStatefulPresenter<V, MvpBaseState>
        implements MvpLegacyPresenter<V> {

    @Override
    public void attachView(V view, MvpBaseState state) {
        attachView(view);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view, null);
    }
}
