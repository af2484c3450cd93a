package unnamed;

/**
 * The mediator of the main screen's EPG section (EpgPresenter registers with it).
 */
public interface EpgMediator extends Mediator, RouterMediatorBridge {
}
