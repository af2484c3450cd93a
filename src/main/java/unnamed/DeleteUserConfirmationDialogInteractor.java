/*
 * Declares an interactor registered with a DeleteUserConfirmationDialogCallback whose show takes a
 * user, a Context and a FragmentManager.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.app.FragmentManager;
import android.content.Context;

public interface DeleteUserConfirmationDialogInteractor extends Interactor<DeleteUserConfirmationDialogCallback> {

    void show(@NonNull String user, @NonNull Context context,
                                      @NonNull FragmentManager fm);
}
