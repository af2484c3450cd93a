package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment of the MVP screens: inflates getLayoutRes(), binds the views, creates the
 * presenter on first use and attaches itself to it while its view exists.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public abstract class MvpFragment<V, S, P extends MvpStatefulPresenter> extends Fragment
        implements MvpView {

    /**
     * Null until the view is created.
     */
    protected P presenter;

    /**
     * The activity the fragment is attached to; null before onAttach.
     */
    protected Context context;

    protected abstract int getLayoutRes();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getMvpPresenter() {
        return presenter;
    }

    /** The fragment's view; throws when it has none yet. */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /** The activity the fragment is attached to; throws when it is not attached. */
    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " is not attached");
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    /**
     * Whether the presenter keeps its state when the view is destroyed. By default only when the
     * fragment instance is retained.
     */
    public boolean shouldRetainState() {
        return getRetainInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (presenter == null) {
            presenter = createPresenter();
        }
        attachPresenter();
    }

    /**
     * Attaches this view to the presenter, with no saved state.
     */
    @SuppressWarnings("unchecked")
    protected void attachPresenter() {
        presenter.attachView(getMvpView(), null);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView(shouldRetainState());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Subclasses still use their bound views in onDestroyView after calling this class's, so
        // the bindings are let go only here.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
