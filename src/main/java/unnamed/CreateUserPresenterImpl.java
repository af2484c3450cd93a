package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the create-user screen. It sends the new account through its interactor and hands
 * the result (the new e-mail, or the failure) to the attached view; a result that arrives after the
 * view has detached is dropped.
 */
public final class CreateUserPresenterImpl extends MvpLegacyBasePresenter<CreateUserView>
    implements CreateUserPresenter {

  private final CreateUserInteractor createUserInteractor;
  private BaseUserManagementMediator baseUserManagementMediator;

  public CreateUserPresenterImpl(@NotNull Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    createUserInteractor = new CreateUserInteractorImpl(context);
    createUserInteractor.registerPresenter(new DataOperationStateCallback<String, Exception>() {
      @Override
      public void success(String data) {
        CreateUserView view = getView();
        if (view != null) {
          view.success(data);
        }
      }

      @Override
      public void failed(Exception e) {
        CreateUserView view = getView();
        if (view != null) {
          view.failed(e);
        }
      }
    });
  }

  @Override
  public void setMediator(@NotNull Mediator mediator) {
    Intrinsics.checkParameterIsNotNull(mediator, "mediator");
    this.baseUserManagementMediator = mediator instanceof BaseUserManagementMediator ? (BaseUserManagementMediator) mediator : null;
  }

  @Override
  public void submit(@NotNull String email, @NotNull String password) {
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(password, "password");
    createUserInteractor.createUser(email, password);
  }

  @Override
  public void onValidate() {
    CreateUserView view = getView();
    if (view != null) {
      view.startCreateUserValidation();
    }
  }

  @Override
  public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    CreateUserView view = getView();
    if (view instanceof ActivityLifecycleHost) {
      ((ActivityLifecycleHost) view).addLifecycleListener(callback);
    }
  }

  @Override
  public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    CreateUserView view = getView();
    if (view instanceof ActivityLifecycleHost) {
      ((ActivityLifecycleHost) view).removeLifecycleListener(callback);
    }
  }

  @Override
  public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
    CreateUserView view = getView();
    if (view != null) {
      view.registerBackPressListener(listener);
    }
  }

  @Override
  public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
    CreateUserView view = getView();
    if (view != null) {
      view.unregisterBackPressListener(listener);
    }
  }
}
