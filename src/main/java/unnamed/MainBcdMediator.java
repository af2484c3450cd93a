package unnamed;

/**
 * The mediator of the broadcast details shown inside the main screen (MainBcdPresenter registers
 * with it).
 */
public interface MainBcdMediator extends Mediator, RouterMediatorBridge {
}
