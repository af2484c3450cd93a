/*
 * MVP view that ends the loading state and shows either an empty state or an error.
 */
package unnamed;

public interface LoadErrorView extends MvpView {

    void hideLoading();

    void showEmpty();

    void showError(Exception exception);
}
