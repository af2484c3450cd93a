/*
 * Presenter for updating or deleting a user. The constructor builds one update interactor and one
 * delete interactor from the context, and registers with each a callback that relays a string
 * result or an exception to the attached view. updateUser and deleteUser only pass their arguments
 * to those interactors, so outcomes reach the view solely through the callbacks. The remaining
 * methods relay validation, activity-callback and back-press registration to the view, and every
 * relay to the view is dropped when getView returns null.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EditUserPresenterImpl extends MvpLegacyBasePresenter<EditUserView>
        implements EditUserPresenter {

  private final UpdateUserInteractorImpl updateUserInteractor;
  private final DeleteUserInteractorImpl deleteUserInteractor;
  /**
   * Kept as fields so the same instances can be registered with the interactors at the end of the
   * constructor.
   */
  private final DataOperationStateCallback<String, Exception> updateOperationStateCallback;
  private final DataOperationStateCallback<String, Exception> deleteOperationStateCallback;
  private BaseUserManagementMediator baseUserManagementMediator;

  public EditUserPresenterImpl(@NotNull Context context) {
    super();
    // Throws before any interactor is built if context is null.
    Intrinsics.checkParameterIsNotNull(context, "context");

    updateUserInteractor = new UpdateUserInteractorImpl(context);
    deleteUserInteractor = new DeleteUserInteractorImpl(context);

    updateOperationStateCallback = new DataOperationStateCallback<String, Exception>() {
      @Override
      public void success(@NotNull String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The view is looked up when the callback fires rather than captured at construction, so a
        // view attached later still receives the result; with no view the result is discarded.
        EditUserView view = EditUserPresenterImpl.this.getView();
        if (view != null) {
          view.onUserUpdatedSuccessfully(data);
        }
      }
      @Override
      public void failed(@NotNull Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        EditUserView view = EditUserPresenterImpl.this.getView();
        if (view != null) {
          view.onUserUpdateFailed(e);
        }
      }
    };

    deleteOperationStateCallback = new DataOperationStateCallback<String, Exception>() {
      @Override
      public void success(@NotNull String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        EditUserView view = EditUserPresenterImpl.this.getView();
        if (view != null) {
          view.onUserDeletedSuccessfully(data);
        }
      }
      @Override
      public void failed(@NotNull Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        EditUserView view = EditUserPresenterImpl.this.getView();
        if (view != null) {
          view.onUserDeleteFailed(e);
        }
      }
    };

    // Registration follows the assignment of both callbacks, so neither interactor is handed an
    // unassigned field.
    updateUserInteractor.registerPresenter(updateOperationStateCallback);
    deleteUserInteractor.registerPresenter(deleteOperationStateCallback);
  }

  @Override
  public void setMediator(@NotNull Mediator mediator) {
    Intrinsics.checkParameterIsNotNull(mediator, "mediator");
    // A mediator of any other type clears the stored field to null instead of keeping the previous
    // mediator.
    this.baseUserManagementMediator = mediator instanceof BaseUserManagementMediator ? (BaseUserManagementMediator) mediator : null;
  }

  @Override
  public void updateUser(@NotNull String email, @NotNull String newEmail, @NotNull String newPassword) {
    Intrinsics.checkParameterIsNotNull(email, "email");
    Intrinsics.checkParameterIsNotNull(newEmail, "newEmail");
    Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
    // The result comes back through updateOperationStateCallback, not as a return value.
    updateUserInteractor.updateUser(email, newEmail, newPassword);
  }

  @Override
  public void deleteUser(@NotNull String email) {
    Intrinsics.checkParameterIsNotNull(email, "email");
    // The outcome is reported through deleteOperationStateCallback as a success string or a
    // failure exception.
    deleteUserInteractor.deleteUser(email);
  }

  @Override
  public void onValidate() {
    EditUserView view = getView();
    if (view != null) {
      view.startEditUserValidation();
    }
  }

  @Override
  public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    EditUserView view = getView();
    if (view != null) {
      // If no view is attached, the callback is not registered anywhere and no error is raised.
      view.registerComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    EditUserView view = getView();
    if (view != null) {
      view.unregisterComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    EditUserView view = getView();
    if (view != null) {
      view.unregisterBackPressListener(listener);
    }
  }

  @Override
  public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    EditUserView view = getView();
    if (view != null) {
      view.registerBackPressListener(listener);
    }
  }
}
