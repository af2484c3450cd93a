package unnamed;

/**
 * Base of the events the screens post to each other on the event bus; subscribers switch on the
 * action.
 */
public abstract class BaseEvent {

    public String action;
}
