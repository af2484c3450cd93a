package unnamed;

/**
 * The PlayerPresenter of a LoadablePresenter without a host: routes nothing and validates nothing.
 */
public class NullPlayerPresenter implements PlayerPresenter {
    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> screen) {
    }

    @Override
    public void validate() {
    }

    @Override
    public void setValidationCommunicator(FieldValidationCommunicator validationCommunicator) {
    }
}
