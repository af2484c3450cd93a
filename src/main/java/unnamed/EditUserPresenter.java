package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter of the edit-user screen: renames or re-passwords an account, or deletes it.
 */
public interface EditUserPresenter extends BaseUserManagementPresenter<EditUserView>, FieldValidationCommunicator {
  void updateUser(@NotNull String email, @NotNull String newEmail, @NotNull String newPassword);

  void deleteUser(@NotNull String email);
}
