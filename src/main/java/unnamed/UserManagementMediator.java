package unnamed;

/**
 * The users section's mediator: UserManagementPresenter registers with it and hands the main
 * screen its toolbar.
 */
public interface UserManagementMediator extends Mediator, RouterMediatorBridge, ToolbarInjectable {
}
