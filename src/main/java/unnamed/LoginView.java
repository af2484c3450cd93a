package unnamed;

/**
 * The login view that EmptyLoginView stands in for (in no file of the first commit).
 */
public interface LoginView {

    void onLogin(String email, String password, String userId, String time);

    void showLoginForm();

    void setRememberMe(Boolean remember);

    void showError(Exception e);
}
