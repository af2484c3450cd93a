package unnamed;

import android.os.Bundle;

/**
 * Creates the presenter in onCreate, attaches the view with its view state in onPostCreate (after
 * the activity's onCreate has set its content and bound its views) and detaches it in onDestroy.
 * The other lifecycle calls need nothing from the presenter.
 *
 * @param <V> The type of {@link MvpView}.
 * @param <S> The type of {@link MvpBaseState}.
 * @param <P> The type of {@link MvpStatefulPresenter}.
 */
public class ActivityMvpDelegateImpl<V, S, P extends MvpStatefulPresenter<? super V, S>> implements ActivityMvpDelegate<S> {

    private final MvpDelegateCallback<V, S, P> callback;
    private S viewState;
    private boolean attached;

    public ActivityMvpDelegateImpl(MvpDelegateCallback<V, S, P> callback) {
        if (callback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, S viewState) {
        this.viewState = viewState;
        P presenter = callback.createPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
        callback.setPresenter(presenter);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if (!attached) {
            callback.getPresenter().attachView(callback.getMvpView(), viewState);
            attached = true;
        }
    }

    @Override
    public void onDestroy() {
        if (attached) {
            callback.getPresenter().detachView(callback.shouldRetainState());
            attached = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onContentChanged() {
    }
}
