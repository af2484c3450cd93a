/*
 * Routes user-management registrations to one of two mediators, chosen by an exact class-token
 * match, and forwards later presenter, activity-callback and back-press registrations to the
 * mediator stored for them. Each forward is skipped silently while its target field is null, so
 * mediators must be registered first. The MiniPlayerContract.View methods map onto the same calls,
 * and loadables become back-press listeners kept in a map.
 */
package unnamed;

import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserManagementRouterImpl implements UserManagementRouter {

  private MiniPlayerContract.Listener miniPlayerMediator;
  private BaseUserManagementMediator baseUserManagementMediator;

  // Keeps the mediator matching the given type; the mini player mediator gets this router.
  @Override
  public void registerMediator(@Nullable Mediator mediator,
      @Nullable Class<? extends Mediator> mediatorType) {

    // Class objects are compared directly, so a token for a subclass stores nothing, and a null
    // token matches neither branch.
    if (Intrinsics.areEqual(mediatorType, MiniPlayerContract.Listener.class)) {
      // A matching token paired with an instance of another type clears the field to null.
      miniPlayerMediator = mediator instanceof MiniPlayerContract.Listener
          ? (MiniPlayerContract.Listener) mediator : null;
      if (miniPlayerMediator != null) {
        // Gives the mediator this router as its navigator.
        miniPlayerMediator.setNavigator(this);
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
    if (Intrinsics.areEqual(presenterType, MiniPlayerContract.Presenter.class)) {
      // A presenter whose mediator is not registered yet is dropped, not queued.
      if (miniPlayerMediator != null) {
        miniPlayerMediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) presenterType);
      }
    } else if (Intrinsics.areEqual(presenterType, BaseUserManagementPresenter.class)) {
      if (baseUserManagementMediator != null) {
        baseUserManagementMediator.registerPresenter((MvpStatefulPresenter) presenter, (Class) presenterType);
      }
    }
  }

  @Override
  public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // All four listener methods reach only the base mediator and do nothing while it is null.
    if (baseUserManagementMediator != null) {
      baseUserManagementMediator.registerComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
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

  /* The mini player bridge's calls, onto the ones above. */

  @Override
  public void navigateFragment(Mediator fragment, Class<? extends Mediator> cls) {
    // These adapters add no logic, so navigateFragment behaves exactly like registerMediator.
    registerMediator(fragment, cls);
  }

  @Override
  public void navigateScreen(MvpStatefulPresenter screen, Class<? extends MvpStatefulPresenter> cls) {
    registerPresenter(screen, (Class) cls);
  }

  @Override
  public void registerListener(ActivityCreatedListener listener) {
    registerComponentActivityCallbacks(listener);
  }

  @Override
  public void unregisterListener(ActivityCreatedListener listener) {
    unregisterComponentActivityCallbacks(listener);
  }

  // Back is swallowed while a registered loadable is loading.
  private final java.util.Map<Loadable, BackPressedHandlingListener> loadables = new java.util.HashMap<>();

  @Override
  public void addLoadable(@NonNull Loadable loadable) {
    // Each call creates a new listener object, so the map keeps it for unregistering that same
    // instance later.
    BackPressedHandlingListener listener = loadable::isLoading;
    // Adding the same loadable again replaces the stored listener while the earlier one stays
    // registered, so removal unregisters only the newest one.
    loadables.put(loadable, listener);
    // With no base mediator stored, the listener stays in the map but reaches no mediator.
    registerBackPressListener(listener);
  }

  @Override
  public void removeLoadable(@NonNull Loadable loadable) {
    // An unknown loadable yields null, and nothing happens.
    BackPressedHandlingListener listener = loadables.remove(loadable);
    if (listener != null) {
      unRegisterBackPressListener(listener);
    }
  }
}
