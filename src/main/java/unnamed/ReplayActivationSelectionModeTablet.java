package unnamed;

/**
 * Interactor for selection mode on tablet devices.
 */
public interface ReplayActivationSelectionModeTablet extends Interactor<ReplayActivationSelectionTabletCommunicator> {

}
