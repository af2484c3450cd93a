package unnamed;

/**
 * Router for user management, built on the mini player router contract.
 */
public interface UserManagementRouter extends MiniPlayerContract.Router {
}
