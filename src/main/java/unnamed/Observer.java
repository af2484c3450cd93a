package unnamed;

/**
 * Receives change notifications.
 */
public interface Observer {

    /**
     * Called when the observed object has changed.
     *
     * @param o   the notifying object.
     * @param arg the argument passed with the notification.
     */
    void update(Observer o, Object arg);
}
