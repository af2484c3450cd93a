package unnamed;

/**
 * The stream presenter of a top bar that only plays back and does not stream: it has no
 * interactor.
 */
public class NullStreamPresenter extends UrlStreamPresenter {

    public NullStreamPresenter() {
        super(null);
    }
}
