package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Creates an account (POST /user/accounts); the result goes to the registered callback.
 */
public interface CreateUserInteractor extends Interactor<DataOperationStateCallback<String, Exception>> {
  void createUser(@NotNull String email, @NotNull String password);
}
