/*
 * Routes only the DetailListener screen, binding it with this object as host, and forwards
 * validate to a validation communicator. setValidationCommunicator must run before validate,
 * because the communicator field starts null.
 */
package unnamed;

public class RouterPresenter implements PlayerPresenter {
	private FieldValidationCommunicator validationCommListener;
	private DetailListener detailListener;

	// NAVIGATION *********************************************************************************

	@Override
	public void navigateScreen(MvpStatefulPresenter screenPresenter, Class<? extends MvpStatefulPresenter> screen) {
		// Any other screen class is ignored.
		if (screen == DetailListener.class) {
			bindDetailListener(screenPresenter);
		}
	}

	// LISTENER ***********************************************************************************

	@Override
	public void setValidationCommunicator(FieldValidationCommunicator validationCommunicator) {
		if (validationCommunicator == null) {
			validationCommunicator = new NoOpCallback();
		}
		validationCommListener = validationCommunicator;
	}

	@Override
	public void validate() {
		validationCommListener.onValidate();
	}

	// UTILITY ************************************************************************************

	private void bindDetailListener(MvpStatefulPresenter screenPresenter) {
		// A null presenter becomes a DetailPresenter2, which must be castable to DetailListener.
		if (screenPresenter == null) screenPresenter = new DetailPresenter2();
		detailListener = (DetailListener) screenPresenter;
		detailListener.setHost(this);
	}
}
