/*
 * Declares a request to activate or deactivate something identified by a string id, and binds the
 * Interactor type parameter to ActivationOperationStateCommunicator.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ActivationOperationInteractor extends Interactor<ActivationOperationStateCommunicator> {
    void requestActivationOperation(@NotNull String id, boolean activate);
}
