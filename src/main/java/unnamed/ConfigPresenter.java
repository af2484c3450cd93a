/*
 * Passes password reset requests to a PasswordResetPresenter and reflects its results on the
 * attached view: hideLoading on success, the error on failure. Results that arrive while no view
 * is attached are dropped.
 */
package unnamed;

import android.support.annotation.NonNull;

public class ConfigPresenter extends MvpLegacyBasePresenter<LoadErrorView>
        implements ConfigContract {


    private final PasswordResetContract dataSource;


    public ConfigPresenter() {
        dataSource = new PasswordResetPresenter();
        // Registered so that success and failed receive the reset results.
        dataSource.onResult(this);
    }


    @Override
    public void requestPasswordReset(final String oldPassword, final String newPassword,
                                final String passwordConfirmation, final String passwordCage) {
        // All four strings are passed on unchanged, with no check here.
        dataSource.resetPassword2(oldPassword, newPassword, passwordConfirmation, passwordCage);
    }


    @Override
    public void onValidate() {
        if (isViewAttached()) {
            getView().showEmpty();
        }
    }


    @Override
    public void success(Boolean result) {
        // The Boolean result is not inspected; any success hides the loading state.
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }


    @Override
    public void failed(@NonNull final Exception e) {
        if (isViewAttached()) {
            getView().showError(e);
        }
    }

}
