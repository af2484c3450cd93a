package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Routes mediators and presenters by their declared type to the mini player mediator or the user
 * management mediator.
 */
public final class UserManagementRouterImpl implements UserManagementRouter {

  private MiniPlayerContract.Mediator miniPlayerMediator;
  private BaseUserManagementMediator baseUserManagementMediator;

  // Keeps the mediator matching the given type; the mini player mediator gets this router.
  @Override
  public void registerMediator(@Nullable Mediator mediator,
      @Nullable Class<? extends Mediator> mediatorType) {

    // Any other mediator type is ignored. A mediator that does not match its declared type clears
    // the slot to null.
    if (Intrinsics.areEqual(mediatorType, MiniPlayerContract.Mediator.class)) {
      miniPlayerMediator = mediator instanceof MiniPlayerContract.Mediator
          ? (MiniPlayerContract.Mediator) mediator : null;
      if (miniPlayerMediator != null) {
        // The mini player mediator gets this router so it can route back through user management.
        miniPlayerMediator.setRouter(this);
      }
    } else if (Intrinsics.areEqual(mediatorType, BaseUserManagementMediator.class)) {
      baseUserManagementMediator = mediator instanceof BaseUserManagementMediator
          ? (BaseUserManagementMediator) mediator : null;
    }
  }

  // Forwards the presenter to the mediator responsible for its type.
  @Override
  public void registerPresenter(@Nullable MvpStatefulPresenter<?, ?> presenter,
      @Nullable Class<? extends MvpStatefulPresenter<?, ?>> presenterType) {
    // A presenter that arrives before its mediator is registered is silently dropped, so register
    // mediators first. Other types are ignored.
    if (Intrinsics.areEqual(presenterType, MiniPlayerContract.Presenter.class)) {
      if (miniPlayerMediator != null) {
        miniPlayerMediator.registerPresenter(presenter, presenterType);
      }
    } else if (Intrinsics.areEqual(presenterType, BaseUserManagementPresenter.class)) {
      if (baseUserManagementMediator != null) {
        baseUserManagementMediator.registerPresenter(presenter, presenterType);
      }
    }
  }

  @Override
  public void registerComponentActivityCallbacks(@NotNull ActivityLifecycleCallback callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // This and the following forwarders do nothing until a user management mediator has been
    // registered.
    if (baseUserManagementMediator != null) {
      baseUserManagementMediator.registerComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void unregisterComponentActivityCallbacks(@NotNull ActivityLifecycleCallback callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    if (baseUserManagementMediator != null) {
      baseUserManagementMediator.unregisterComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    if (baseUserManagementMediator != null) {
      baseUserManagementMediator.registerBackPressListener(listener);
    }
  }

  @Override
  public void unRegisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    if (baseUserManagementMediator != null) {
      baseUserManagementMediator.unregisterBackPressListener(listener);
    }
  }
}
