package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Deletes an account (DELETE /user/accounts/{email}); the result goes to the registered callback.
 */
public interface DeleteUserInteractor extends Interactor<DataOperationStateCallback<String, Exception>> {
  void deleteUser(@NotNull String email);
}
