package unnamed;

/**
 * The player section's mediator on the main screen: seeks the running stream.
 */
public interface PlayerMediator extends Mediator, RouterMediatorBridge {

    /**
     * @param time the position to seek to; null is passed on as is
     */
    void seekTo(Long time);
}
