package unnamed;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

/**
 * Links ContactInformationPresenter with the main screen: its requests go to the MainRouter given
 * in setRouter, and are dropped while there is none.
 */
public class ContactInformationMediatorImpl implements ContactInformationMediator {

    private MainRouter router;

    @Override
    public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
                                  Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if (ContactInformationPresenter.class.equals(clazz)) {
            ((ContactInformationPresenter) (Object) presenter).setMediator(this);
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

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        if (router != null) {
            router.setMiniPlayerVisibility(visibility);
        }
    }

    @Override
    public void startExternalActivity(Intent intent) {
        if (router != null) {
            router.startExternalActivity(intent);
        }
    }
}
