/*
 * Single-method callback invoked with no arguments after a user deletion succeeds.
 */
package unnamed;

public interface DeleteUserDialogSucceeded {

  void postActionUserDeletionSucceeded();

}
