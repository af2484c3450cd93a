package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserManagementActionFactoryImpl implements UserManagementActionFactory {
  private final SystemManagementContextProvider contextProvider;
  private final AppNavigationRouter router;

  public UserManagementActionFactoryImpl(SystemManagementContextProvider contextProvider, AppNavigationRouter router) {
    this.contextProvider = contextProvider;
    this.router = router;
  }

  @Override
  public UserAction createUser(Function0<Unit> action) {
    return new NoNetworkUserActionDecorator(new FunctionUserAction(action), contextProvider, router);
  }

  @Override
  public UserAction createEditAction(Function0<Unit> action) {
    return new NoNetworkUserActionDecorator(new FunctionUserAction(action), contextProvider, router);
  }

  @Override
  public UserAction createDeleteAction(Function0<Unit> action) {
    return new NoNetworkUserActionDecorator(new FunctionUserAction(action), contextProvider, router);
  }
}
