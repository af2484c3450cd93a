package unnamed;

/**
 * The create-user screen's mediator.
 */
public final class CreateUserMediator extends BaseUserManagementMediatorImpl {
}
