package unnamed;

/**
 * The stream presenter the top bar hands its router while it streams or may restart: it keeps the
 * interactor that gives a broadcast's stream address. The video view loads and plays the stream
 * itself; no action of the top bar asks this presenter.
 */
public class UrlStreamPresenter {

    private final UrlInteractor interactor;

    public UrlStreamPresenter(UrlInteractor interactor) {
        this.interactor = interactor;
    }
}
