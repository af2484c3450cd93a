package unnamed;

/**
 * Told by an input field's presenter that the field was validated, so the screen can re-check its
 * inputs.
 */
public interface FieldValidationCommunicator {

    void onValidate();
}
