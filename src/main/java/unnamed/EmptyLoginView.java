/*
 * A LoginView that ignores login attempts, the login-form request, the remember-me choice and
 * errors; the credentials passed to onLogin are not stored.
 */
package unnamed;

public class EmptyLoginView extends MvpLegacyBasePresenter<LoadErrorView> implements LoginView {
   @Override
   public void onLogin(String email, String password, String userId, String time) {

   }

   @Override
   public void showLoginForm() {

   }

   @Override
   public void setRememberMe(Boolean remember) {

   }

   @Override
   public void showError(Exception e) {

   }
}
