package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Tells that the account this session signed in with was deleted; closing the notice goes to the
 * registered callback. A dialog restored after rotation is reattached to this interactor.
 */
public final class DeleteUserDialogInteractorImpl
    implements DeleteUserDialogInteractor, AlertDialogFragment.DialogButtonListener {

  private static final String DIALOG_TAG = "delete_user_succeeded_dialog";

  private DeleteUserDialogSucceeded callback;

  public DeleteUserDialogInteractorImpl(@NonNull FragmentManager fragmentManager) {
    Fragment dialog = fragmentManager.findFragmentByTag(DIALOG_TAG);
    if (dialog instanceof AlertDialogFragment) {
      ((AlertDialogFragment) dialog).setButtonListener(this);
    }
  }

  @Override
  public void registerPresenter(DeleteUserDialogSucceeded callback) {
    this.callback = callback;
  }

  @Override
  public void show(@NonNull Context context, @NonNull FragmentManager fm) {
    AlertDialogFragment dialog = new AlertDialogFragment.AlertDialogBuilder()
        .setPositiveText(context.getString(R.string.button_ok))
        .setMessage(context.getString(R.string.USER_MANAGEMENT_SUPER_USER_DELETED))
        .createDialog();
    dialog.setCancelable(false);
    dialog.setButtonListener(this);
    dialog.show(fm, DIALOG_TAG);
  }

  @Override
  public void onClick(DialogInterface dialog, int id, Bundle dialogData, String tag) {
    if (id == DialogInterface.BUTTON_POSITIVE && callback != null) {
      callback.postActionUserDeletionSucceeded();
    }
  }
}
