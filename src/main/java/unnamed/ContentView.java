package unnamed;

/**
 * A view that shows content of type M, with loading, empty and error states (load, content,
 * error).
 */
public interface ContentView<M> extends MvpView {
    void setData(M data);

    void setRefreshing(boolean pullToRefresh);

    void showEmpty();

    void showError(Throwable e, boolean pullToRefresh);
}
