/*
 * Contract for routing user-management registrations. Mediators and presenters are passed together
 * with a class token naming their role, and activity-created callbacks and back-press listeners
 * are registered and unregistered in matching pairs.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Router for user management; MiniPlayerBridge reaches it as its MiniPlayerContract.View.
 */
public interface UserManagementRouter extends MiniPlayerContract.View {
  void registerMediator(@Nullable Mediator mediator, @Nullable Class<? extends Mediator> mediatorType);

  void registerPresenter(@Nullable MvpStatefulPresenter<?, ?> presenter,
      @Nullable Class<? extends MvpStatefulPresenter<?, ?>> presenterType);

  void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

  void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

  void registerBackPressListener(@NotNull BackPressedHandlingListener listener);

  void unRegisterBackPressListener(@NotNull BackPressedHandlingListener listener);
}
