package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Base of the list and detail screens: an {@link MvpFragment} that keeps its root view and finds
 * the content view (id contentView) and the progress view (id loadingView) of its layout, either
 * of which is null when the layout has none.
 *
 * @param <CV> The type of the content view.
 * @param <M>  The type of the content.
 * @param <V>  The type of the view.
 * @param <S>  The type of the view state.
 * @param <P>  The type of the presenter.
 */
public abstract class BaseListFragment<CV extends View, M, V, S, P extends MvpStatefulPresenter>
        extends MvpFragment<V, S, P> {

    /**
     * The root view; null before onViewCreated. Subclasses still read it in onDestroyView after
     * calling this class's, so it is kept until the next onViewCreated.
     */
    protected View view;
    protected CV contentView;
    protected View progressView;

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.view = view;
        contentView = (CV) view.findViewById(R.id.contentView);
        progressView = view.findViewById(R.id.loadingView);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        progressView = null;
    }
}
