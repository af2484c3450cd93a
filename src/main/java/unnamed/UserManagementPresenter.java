package unnamed;

import android.support.v7.widget.Toolbar;
import org.jetbrains.annotations.NotNull;

/**
 * Presenter of the accounts list: loads the accounts (GET /user/accounts) and deletes one.
 */
public interface UserManagementPresenter
    extends MediatorPresenterBridge<UserManagementView, MvpBaseState>, MvpLegacyPresenter<UserManagementView> {
  void setToolbar(@NotNull Toolbar toolbar);

  /**
   * The toolbar's scroll flags in its app bar (AppBarLayout.LayoutParams).
   */
  void setToolbarMode(int scrollFlags);

  void setHomeAsUpEnabled(boolean enabled);

  void loadUsers();

  void deleteUser(@NotNull String email);

  /**
   * The notice that the super user was deleted has been closed: that account's session ends.
   */
  void onUserDeletionSucceeded();
}
