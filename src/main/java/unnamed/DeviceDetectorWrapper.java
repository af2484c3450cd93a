/*
 * Exposes the tablet check from DeviceUtils as an instance method.
 */
package unnamed;

public final class DeviceDetectorWrapper {
    public final boolean executeWhenTablet() {
        return DeviceUtils.isTablet();
    }

}
