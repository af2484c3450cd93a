package unnamed;

/**
 * Does work for a presenter and reports back to the callback the presenter registers.
 */
public interface Interactor<T>
{
    void registerPresenter(T callback);
}
