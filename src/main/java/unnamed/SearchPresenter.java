package unnamed;

import android.os.Handler;
import android.os.Looper;

public class SearchPresenter extends MvpLegacyBasePresenter<TextPairView>
        implements SearchContract {

    private final QueryInteractor queryProvider;
    private final StartStopViewHolder resultProvider;
    private DetailView host;
    private Handler handler;


    public SearchPresenter() {
        queryProvider = new QueryInteractorImpl();
        queryProvider.setCallback(this);

        resultProvider = new StartStopViewHolderImpl();
        resultProvider.setCallback(this);

        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void setHost(final ScreenRouter host) {
        // A null host becomes a NullDetailView, so host calls need no null check. Any other host
        // must be a DetailView.
        this.host = (DetailView)
                (host == null ? new NullDetailView() : host);
    }


    @Override
    public void setWindow(final int rangeMin, final int rangeMax) {
        queryProvider.setRange(rangeMin, rangeMax);
    }


    @Override
    public void showQuery(final String descriptorText) {
        if (isViewAttached()) {
            getView().showTitle(descriptorText);
        }
    }


    @Override
    public void search(final CharSequence query, final int resultCount) {
        // Progress shows at once, and the search runs 300 ms later on the main thread.
        host.showProgress();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // query is read only when this runs, so a CharSequence changed during the delay
                // searches the new text.
                resultProvider.search(query.toString(), resultCount);
            }
        }, 300L);
    }


    @Override
    public void onError(final Exception e) {
        host.hideProgress();

        if (isViewAttached()) {
            getView().showError(e);
        }
    }


    @Override
    public void saveSetting(final String title, final String subtitle) {
        host.showInfo(title, subtitle);
    }


    @Override
    public void showSearchProgress() {
        if (isViewAttached()) {
            getView().onStart();
        }
    }


    @Override
    public void onSearchDone() {
        if (isViewAttached()) {
            getView().onLoginSucceeded(true);
        }
    }


    @Override
    public void showEmpty() {
        if (isViewAttached()) {
            getView().showEmpty(null);
        }
    }


    @Override
    public void cancelSearch() {
        host.onStart();
    }


    @Override
    public void detachView(final boolean retainInstance) {
        super.detachView(retainInstance);
        // Drops any search still waiting out its 300 ms delay, so none runs after detach.
        handler.removeCallbacksAndMessages(null);
    }

}
