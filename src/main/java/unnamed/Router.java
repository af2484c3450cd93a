package unnamed;

/**
 * The screen that hosts a mediator and carries out its navigation (main screen, details, user
 * management...). Mediators get it through setRouter and cast it to the router type they work
 * with.
 */
public interface Router {
}
