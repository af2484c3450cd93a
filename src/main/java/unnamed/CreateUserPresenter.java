package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter of the create-user screen; onValidate asks the view to validate and then submit.
 */
public interface CreateUserPresenter extends BaseUserManagementPresenter<CreateUserView>, FieldValidationCommunicator {
  void submit(@NotNull String email, @NotNull String password);
}
