package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The mediator of a user-management screen: UserManagementRouterImpl hands it the screen's
 * presenter and passes the host's lifecycle callbacks and back-press listeners on to it.
 */
public interface BaseUserManagementMediator extends Mediator, BackPressListenerInjector {
  void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

  void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);
}
