package unnamed;

import java.io.Serializable;
import org.jetbrains.annotations.NotNull;

/**
 * What the edit-account screen is opened with: the account's e-mail.
 */
public final class UserManagementEditAccountNavigatorParams implements Serializable {
  @NotNull
  private final String user;

  public UserManagementEditAccountNavigatorParams(@NotNull String user) {
    this.user = user;
  }

  @NotNull
  public String getUser() {
    return user;
  }
}
