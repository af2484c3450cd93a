package unnamed;

/**
 * Provider for operations related to system management or system state.
 */
public interface SystemManagementContextProvider {
    /**
     * True when the device has a connected network.
     */
    boolean isOnline();

}
