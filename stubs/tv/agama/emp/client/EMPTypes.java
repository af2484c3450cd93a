// Stand-in for the Agama EMP analytics client (not served here): only the members this app calls.
package tv.agama.emp.client;

/**
 * The client's enumerations: the constants the app names. The app looks the others up by name
 * (valueOf) and skips names that are not there, which with empty enums is every name.
 */
public final class EMPTypes {
    private EMPTypes() {
    }

    public enum LogLevel {
        DEBUG
    }

    public enum Parameter {
        DEVICE_ID,
        DEVICE_TYPE,
        PLATFORM_VERSION,
        FIRMWARE_VERSION,
        STB_SERIAL_NUMBER,
        STB_MANUFACTURER,
        STB_MODEL,
        STB_IP,
        USER_ACCOUNT_ID,
        CONFIGURATION_SET_FROM,
        MIDDLEWARE_VERSION,
        MIDDLEWARE,
        EMPCLIENT_INTEGRATION_BUILDDATE,
        EMPCLIENT_INTEGRATION_VERSION
    }

    public enum ShutdownType {
        NORMAL_SHUTDOWN
    }

    /** Player view states. */
    public enum ViewState {
        INITIAL_BUFFERING,
        PLAYING,
        PAUSED,
        SEEK,
        FASTFORWARDING,
        REWINDING
    }

    public enum StateMetadataKey {
        DS_PLAYLIST_TYPE
    }

    public enum MeasurementType {
    }

    public enum PlaylistType {
    }

    public enum StreamingProtocol {
    }
}
