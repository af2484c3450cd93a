/*
 * Pairs a series-list presenter, which adds registerConnectivityCallback to the shared
 * content-list presenter contract, with its view.
 */
package unnamed;

public interface SeriesContract {

    interface SeriesPresenter extends VodContentListContract.Presenter<SeriesView, VodContentListContract.State>, MediatorPresenterBridge<SeriesView, VodContentListContract.State> {
        void registerConnectivityCallback();
    }

    interface SeriesView extends VodContentListContract.View {
    }
}
