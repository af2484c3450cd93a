/*
 * Keeps a PlayerPresenter host and asks it to validate each time the detail changes.
 */
package unnamed;

public class LoadablePresenter<V extends ValidatedInputView> extends MvpLegacyBasePresenter<V>
        implements DetailListener<V> {

    private PlayerPresenter presenter;


    @Override
    public void setHost(final ScreenRouter presenter) {
        // A null router becomes a NullPlayerPresenter, so onDetailChanged always has something to
        // call. A non-null router must be a PlayerPresenter.
        this.presenter = presenter == null
                ? new NullPlayerPresenter()
                : (PlayerPresenter) presenter;
    }


    @Override
    public void onDetailChanged() {
        if (presenter != null) {
            presenter.validate();
        }
    }

}
