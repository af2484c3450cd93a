package unnamed;

/**
 * Interactor for selection mode on phone devices.
 */
public interface ReplayActivationSelectionModePhone extends Interactor<ReplayActivationSelectionPhoneCommunicator> {

}
