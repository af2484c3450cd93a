package unnamed;

/**
 * The stream-address interactor of the top bar's stream presenter; nothing asks it yet.
 */
public class UrlInteractor {
}
