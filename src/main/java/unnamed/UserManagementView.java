package unnamed;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The accounts list (drawer item Users).
 */
public interface UserManagementView extends UserManagementOperationListener,
    DeleteUserConfirmationDialogCallback, DeleteUserDialogSucceeded, MvpView {
  void setData(@NotNull List<String> data);

  void loadData(boolean pullToRefresh);

  void onUserDeletedSuccessfully(@Nullable String user);

  void onUserDeleteFailed(@Nullable Exception e);
}
