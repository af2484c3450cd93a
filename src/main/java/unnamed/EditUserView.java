package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The edit-user screen. Update and delete results arrive as the new or deleted e-mail (empty when
 * the server confirmed nothing) or as the failure.
 */
public interface EditUserView
    extends BackPressListenerInjector, ComponentLifecycleCallbackListener, DeleteUserConfirmationDialogCallback, MvpView {
  void startEditUserValidation();

  void onUserUpdatedSuccessfully(@Nullable String user);

  void onUserUpdateFailed(@Nullable Exception e);

  void onUserDeletedSuccessfully(@Nullable String user);

  void onUserDeleteFailed(@Nullable Exception e);

  void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

  void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);
}
