package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * {@link MvpFragment} whose host activity registers its presenter (the host is an
 * {@link OnAttachPresenterCallback}). A fragment without a layout of its own (getLayoutRes() 0,
 * the default) gets an empty FrameLayout as its root view, which its code fills, e.g. with the
 * player's surface.
 */
public abstract class BaseMvpFragment<V, S, P extends MvpStatefulPresenter> extends MvpFragment<V, S, P> {

    /**
     * The activity the fragment is attached to; null before onAttach and after onDetach.
     */
    protected Activity hostActivity;

    /**
     * The root view; null before onViewCreated and after onDestroyView.
     */
    protected View rootView;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutRes() == 0) {
            return new FrameLayout(inflater.getContext());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    /**
     * The host activity as the one that registers presenters.
     *
     * @throws ClassCastException when the host is not an {@link OnAttachPresenterCallback}.
     */
    protected OnAttachPresenterCallback getMvpActivity() {
        return (OnAttachPresenterCallback) hostActivity;
    }
}
