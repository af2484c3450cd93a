package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A user-management screen's presenter as its mediator reaches it; the key under which
 * UserManagementRouterImpl routes it to the user-management mediator.
 */
public interface BaseUserManagementPresenter<V extends MvpView>
    extends MediatorPresenterBridge<V, MvpBaseState>, MvpLegacyPresenter<V>, BackPressListenerInjector {
  void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

  void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);
}
