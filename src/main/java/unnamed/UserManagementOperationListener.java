package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * What a row of the accounts list asks for: edit or delete that account.
 */
public interface UserManagementOperationListener {
  void edit(@NotNull String user);

  void delete(@NotNull String user);
}
