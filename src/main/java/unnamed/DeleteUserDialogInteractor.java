/*
 * Declares an interactor registered with a DeleteUserDialogSucceeded whose show takes a Context
 * and FragmentManager.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.app.FragmentManager;
import android.content.Context;

public interface DeleteUserDialogInteractor extends Interactor<DeleteUserDialogSucceeded> {

    void show(@NonNull Context context, @NonNull FragmentManager fm);
}
