package unnamed;

import android.view.View;

/**
 * The startup mediator a tab presenter talks to before it has been given the real one: every call
 * is dropped.
 */
public class NullDetailView implements DetailView {

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
    }

    @Override
    public void showDetail(String url) {
    }

    @Override
    public void setHeaderView(View headerView) {
    }

    @Override
    public void showPrimaryField(String key, String value) {
    }

    @Override
    public void showSecondaryField(String key, String value) {
    }

    @Override
    public void reloadDetail() {
    }

    @Override
    public void updateDetail() {
    }

    @Override
    public void hideDetail() {
    }

    @Override
    public void clearDetail() {
    }
}
