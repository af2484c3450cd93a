/*
 * Screen router that validates fields through a validation communicator that callers set.
 */
package unnamed;

public interface PlayerPresenter extends ScreenRouter {
	void validate();
	void setValidationCommunicator(FieldValidationCommunicator validationCommunicator);
}
