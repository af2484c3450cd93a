package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Asks whether the given account should be deleted; a confirmation goes to the registered
 * callback. A dialog restored after rotation is reattached to this interactor.
 */
public final class DeleteUserConfirmationDialogInteractorImpl
    implements DeleteUserConfirmationDialogInteractor, AlertDialogFragment.DialogButtonListener {

  private static final String DIALOG_TAG = "delete_user_confirmation_dialog";
  private static final String KEY_USER = "user";

  private DeleteUserConfirmationDialogCallback callback;

  public DeleteUserConfirmationDialogInteractorImpl(@NonNull FragmentManager fragmentManager) {
    Fragment dialog = fragmentManager.findFragmentByTag(DIALOG_TAG);
    if (dialog instanceof AlertDialogFragment) {
      ((AlertDialogFragment) dialog).setButtonListener(this);
    }
  }

  @Override
  public void registerPresenter(DeleteUserConfirmationDialogCallback callback) {
    this.callback = callback;
  }

  @Override
  public void show(@NonNull String user, @NonNull Context context, @NonNull FragmentManager fm) {
    Bundle data = new Bundle(1);
    data.putString(KEY_USER, user);
    AlertDialogFragment dialog = new AlertDialogFragment.AlertDialogBuilder()
        .setDialogData(data)
        .setPositiveText(context.getString(R.string.button_ok))
        .setNegativeText(context.getString(R.string.button_cancel))
        .setTitle(user)
        .setMessage(context.getString(R.string.USER_MANAGEMENT_DELETE_USER_CONFIRMATION))
        .createDialog();
    dialog.setButtonListener(this);
    dialog.show(fm, DIALOG_TAG);
  }

  @Override
  public void onClick(DialogInterface dialog, int id, Bundle dialogData, String tag) {
    if (id == DialogInterface.BUTTON_POSITIVE && callback != null && dialogData != null) {
      String user = dialogData.getString(KEY_USER);
      if (user != null) {
        callback.deleteUserConfirmed(user);
      }
    }
  }
}
