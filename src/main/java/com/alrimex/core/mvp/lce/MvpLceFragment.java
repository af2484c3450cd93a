package com.alrimex.core.mvp.lce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alrimex.ch.tv.android.R;

import unnamed.ContentView;
import unnamed.MvpFragment;
import unnamed.MvpStatefulPresenter;

/**
 * The fragment twin of {@link MvpLceFrameLayout}: a loading view, a content view and an error view
 * (ids loadingView, contentView, errorView in the layout), of which one shows at a time. The
 * presenter is attached with the state restoreState rebuilds from the saved instance state.
 *
 * @param <CV> The type of the content view.
 * @param <M>  The type of the content.
 * @param <V>  The type of the view.
 * @param <S>  The type of the view state.
 * @param <P>  The type of the presenter.
 */
public abstract class MvpLceFragment<CV extends View, M, V extends ContentView<M>, S, P extends MvpStatefulPresenter>
        extends MvpFragment<V, S, P> implements ContentView<M> {

    protected View loadingView;
    protected CV contentView;
    /**
     * Null when the layout has no error view.
     */
    protected TextView errorView;

    private Bundle savedState;

    /**
     * Loads the content; pullToRefresh is true when the user asked for it while content shows.
     */
    public abstract void loadData(boolean pullToRefresh);

    /**
     * The view state saved in the bundle, or null when none was saved.
     */
    protected S restoreState(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadingView = view.findViewById(R.id.loadingView);
        contentView = (CV) view.findViewById(R.id.contentView);
        errorView = (TextView) view.findViewById(R.id.errorView);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    loadData(false);
                }
            });
        }
        if (presenter == null) {
            presenter = createPresenter();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Attaches with the restored state instead of none.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void attachPresenter() {
        presenter.attachView(getMvpView(), restoreState(savedState));
    }

    public void showLoading(boolean pullToRefresh) {
        if (!pullToRefresh) {
            setVisible(loadingView, true);
            setVisible(contentView, false);
            setVisible(errorView, false);
        }
    }

    public void showContent() {
        setVisible(loadingView, false);
        setVisible(contentView, true);
        setVisible(errorView, false);
    }

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        if (!pullToRefresh) {
            showContent();
        }
    }

    @Override
    public void showEmpty() {
        showContent();
    }

    /**
     * While refreshing, the content stays and the error is toasted; otherwise the error view
     * replaces it.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        String message = e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage();
        if (pullToRefresh || errorView == null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            errorView.setText(message);
            setVisible(loadingView, false);
            setVisible(contentView, false);
            setVisible(errorView, true);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
