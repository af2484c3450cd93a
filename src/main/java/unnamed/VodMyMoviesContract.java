/*
 * Pairs the my-movies presenter and view. The presenter adds connectivity, wish-list
 * unregistration and enter-animation hooks to the list contract, and the view reports whether it
 * is active.
 */
package unnamed;

public interface VodMyMoviesContract {

    interface Presenter extends VodContentListContract.Presenter<VodMyMoviesContract.View, VodContentListContract.State>, MediatorPresenterBridge<VodMyMoviesContract.View, VodContentListContract.State> {

        public void registerConnectivityCallback();

        public void unregisterWishListUpdates();

        public void onEnterAnimationComplete();
    }



    public interface View extends VodContentListContract.View {

        public boolean isFragmentViewIsActive();
    }
}
