/*
 * Declares the request for user accounts, reported through a success or failure callback.
 */
package unnamed;

import java.util.List;

public interface RetrieveUsersInteractor extends Interactor<DataOperationStateCallback<? super List<? extends String>, ? super Exception>> {

    void requestAccounts();
}
