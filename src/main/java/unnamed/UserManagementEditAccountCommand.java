/*
 * Navigation command pairing a screen key with a transition data object of any type. Both are
 * checked for null in the constructor, stored in final fields and exposed through getters, so
 * neither reference can be swapped after construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ru.terrakok.cicerone.commands.Command;

public final class UserManagementEditAccountCommand implements Command {

  @NotNull
  private final String screenKey;
  @NotNull
  private final Object transitionData;

  public UserManagementEditAccountCommand(
      @NotNull String screenKey, @NotNull Object transitionData) {
    Intrinsics.checkParameterIsNotNull(screenKey, "screenKey");
    Intrinsics.checkParameterIsNotNull(transitionData, "transitionData");
    this.screenKey = screenKey;
    this.transitionData = transitionData;
  }

  @NotNull
  public final String getScreenKey() {
    return screenKey;
  }

  @NotNull
  public final Object getTransitionData() {
    return transitionData;
  }
}
