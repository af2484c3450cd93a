// Stand-in for the Agama EMP analytics client (not served here): only the members this app calls.
package tv.agama.emp.client;

import android.util.Log;

/** Sends nothing anywhere: each report is only written to the log. After shutdown it reports nothing. */
public class EMPClient {
    private static final String TAG = "EMPClient";

    private final String endpointUrl;
    private boolean shutDown;

    public EMPClient(String endpointUrl, EMPTypes.LogLevel logLevel) {
        this.endpointUrl = endpointUrl;
        log("created for " + endpointUrl + ", log level " + logLevel);
    }

    /** Sets one of the client's description parameters (the app calls it by this short name). */
    public void a(EMPTypes.Parameter parameter, String value) {
        log("parameter " + parameter + " = " + value);
    }

    public void setMeasurement(EMPTypes.MeasurementType type, long value) {
        log("measurement " + type + " = " + value);
    }

    public void setMeasurement(EMPTypes.MeasurementType type, double value) {
        log("measurement " + type + " = " + value);
    }

    public void setMeasurement(EMPTypes.MeasurementType type, String value) {
        log("measurement " + type + " = " + value);
    }

    public void setViewActive(boolean active) {
        log("view active " + active);
    }

    public void viewStateChanged(EMPTypes.ViewState state) {
        log("view state " + state);
    }

    public void setStateMetadata(EMPTypes.StateMetadataKey key, long value) {
        log("state metadata " + key + " = " + value);
    }

    public void setStateMetadata(EMPTypes.StateMetadataKey key, String value) {
        log("state metadata " + key + " = " + value);
    }

    public void setStateMetadata(EMPTypes.StateMetadataKey key, EMPTypes.PlaylistType value) {
        log("state metadata " + key + " = " + value);
    }

    public void idleSession() {
        log("idle session");
    }

    /** Announces a streaming session; the uri must not be empty, and the client must not be shut down. */
    public void extendedDynamicStreamingSession(String uri, EMPTypes.StreamingProtocol protocol, String assetName,
            EMPTypes.PlaylistType playlistType, EMPTypes.ViewState state) throws AgamaException {
        if (uri == null || uri.isEmpty()) {
            throw new IllegalArgumentException("A streaming session needs a uri");
        }
        if (shutDown) {
            throw new AgamaException("Client for " + endpointUrl + " is shut down");
        }
        log("session " + uri + " " + protocol + " " + assetName + " " + playlistType + " " + state);
    }

    public void shutdown(EMPTypes.ShutdownType type) {
        log("shutdown " + type);
        shutDown = true;
    }

    private void log(String message) {
        if (!shutDown) {
            Log.d(TAG, message);
        }
    }
}
