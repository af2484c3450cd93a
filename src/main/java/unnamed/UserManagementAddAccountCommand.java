/*
 * Navigation command carrying only a screen key. The constructor throws when the key is null, and
 * the getter returns the stored key unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ru.terrakok.cicerone.commands.Command;

public final class UserManagementAddAccountCommand implements Command {

  @NotNull
  private final String screenKey;

  public UserManagementAddAccountCommand(@NotNull String screenKey) {
    Intrinsics.checkParameterIsNotNull(screenKey, "screenKey");
    this.screenKey = screenKey;
  }

  @NotNull
  public final String getScreenKey() {
    return screenKey;
  }
}
