package unnamed;

/**
 * The edit-user screen's mediator.
 */
public final class EditUserMediator extends BaseUserManagementMediatorImpl {
}
