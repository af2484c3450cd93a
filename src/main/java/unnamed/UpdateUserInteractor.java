package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Changes an account's e-mail and password (PUT /user/accounts/{email}); the result goes to the
 * registered callback.
 */
public interface UpdateUserInteractor extends Interactor<DataOperationStateCallback<String, Exception>> {
  void updateUser(@NotNull String email, @NotNull String newEmail, @NotNull String newPassword);
}
