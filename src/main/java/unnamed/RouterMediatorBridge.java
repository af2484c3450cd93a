package unnamed;

/**
 * A mediator that is handed the router of its screen (main screen, plan episodes...), which carries
 * out its navigation.
 */
public interface RouterMediatorBridge {
    void setRouter(Router router);
}
