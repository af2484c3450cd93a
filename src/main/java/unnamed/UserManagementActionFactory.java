package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Factory of the user-management actions (create, edit, delete an account). Each returned action
 * runs its work on execute, and only while the device is online (else the no-network dialog
 * shows).
 */
public interface UserManagementActionFactory {
  UserAction createUser(Function0<Unit> action);

  UserAction createEditAction(Function0<Unit> action);

  UserAction createDeleteAction(Function0<Unit> action);
}
