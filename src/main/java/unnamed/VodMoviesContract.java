/*
 * Groups the movies screen's View and Presenter types, with the Presenter adding
 * connectivity-callback registration to the content-list and mediator contracts.
 */
package unnamed;

public interface VodMoviesContract {

    public interface View extends unnamed.VodContentListContract.View {
    }

    public interface Presenter extends unnamed.VodContentListContract.Presenter<View, unnamed.VodContentListContract.State>, MediatorPresenterBridge<View, unnamed.VodContentListContract.State> {
        public void registerConnectivityCallback();
    }
}
