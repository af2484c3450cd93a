/*
 * Validation callback whose onValidate does nothing when it is called.
 */
package unnamed;

public class NoOpCallback implements FieldValidationCommunicator {

	@Override
	public void onValidate() {
		//noop
	}

}
