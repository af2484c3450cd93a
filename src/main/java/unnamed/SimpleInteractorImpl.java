package unnamed;

/**
 * Default Interactor whose registerPresenter ignores its argument. Subclasses may override it.
 */
public class SimpleInteractorImpl<T> implements Interactor<T> {

    @Override
    public void registerPresenter(T result) {
        // Does nothing by default.
    }
}
