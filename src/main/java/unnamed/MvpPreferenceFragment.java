package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;

/**
 * The settings twin of {@link MvpFragment}: a preference screen (a support fragment) that creates
 * its presenter on first use and is attached to it while its view exists.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public abstract class MvpPreferenceFragment<V, S, P extends MvpStatefulPresenter> extends PreferenceFragmentCompat
        implements MvpView {

    /**
     * Null until the view is created.
     */
    protected P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    /**
     * The fragment's root view, which holds the preference list.
     */
    protected View getRootView() {
        return getView();
    }

    /**
     * Runs action on the main thread; nothing happens while the fragment has no activity.
     */
    protected void runOnUi(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView(getMvpView(), null);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView(getRetainInstance());
        }
        super.onDestroyView();
    }
}
