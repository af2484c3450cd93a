package unnamed;

/**
 * Facts about the device the app runs on: model, Android version and the Android id.
 */
public final class DeviceInfo {

    private final String model;
    private final String osVersion;
    private final String deviceId;

    public DeviceInfo(String model, String osVersion, String deviceId) {
        this.model = model;
        this.osVersion = osVersion;
        this.deviceId = deviceId;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
