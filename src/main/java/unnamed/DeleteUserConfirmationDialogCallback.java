/*
 * Single-method callback that receives the user string of a confirmed deletion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DeleteUserConfirmationDialogCallback {

  void deleteUserConfirmed(@NotNull String user);

}
