package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Mediator of a user-management screen: it keeps the screen's presenter, gives it this mediator,
 * and passes the host's lifecycle callbacks and back-press listeners on to it. Calls made before a
 * presenter is registered are dropped.
 */
public abstract class BaseUserManagementMediatorImpl implements BaseUserManagementMediator {
  private BaseUserManagementPresenter<?> presenter;

  @Override
  public void registerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
      Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
    if (presenter instanceof BaseUserManagementPresenter) {
      this.presenter = (BaseUserManagementPresenter<?>) presenter;
      this.presenter.setMediator(this);
    }
  }

  @Override
  public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    if (presenter != null) {
      presenter.registerComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    if (presenter != null) {
      presenter.unregisterComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
    if (presenter != null) {
      presenter.registerBackPressListener(listener);
    }
  }

  @Override
  public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
    if (presenter != null) {
      presenter.unregisterBackPressListener(listener);
    }
  }
}
