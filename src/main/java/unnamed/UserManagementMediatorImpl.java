package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Links UserManagementPresenter with the main screen: its toolbar goes to the MainRouter given in
 * setRouter, and is dropped while there is none.
 */
public class UserManagementMediatorImpl implements UserManagementMediator {

    private MainRouter router;

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if (UserManagementPresenter.class.equals(clazz)) {
            ((UserManagementPresenter) (Object) presenter).setMediator(this);
        }
    }

    @Override
    public void setRouter(Router router) {
        this.router = router instanceof MainRouter ? (MainRouter) router : null;
    }

    @Override
    public void injectToolbar(Toolbar toolbar) {
        if (router != null) {
            router.injectToolbar(toolbar);
        }
    }
}
