/*
 * Wraps a Retrofit failure in a checked exception that records a simplified ErrorKind, mapped from
 * the RetrofitError's own kind, plus an optional server ErrorCode taken from the parsed error
 * body.
 */
package unnamed;

import retrofit.RetrofitError;

public class ApiException extends Exception {

    public enum ErrorKind {
        NETWORK, // Network error
        CONVERSION, // Data conversion (serialization, deserialization) error
        HTTP, // Non-2xx HTTP response
        UNEXPECTED // Unexpected error
    }

    private final ErrorKind kind;
    /**
     * Null when the exception is built through the two-argument constructor.
     */
    private final ErrorCode serverError;

    public ApiException(String message, RetrofitError cause) {
        this(message, cause, null);
    }

    /**
     * The RetrofitError is kept as the exception cause, so its response and URL stay reachable
     * through getCause().
     */
    public ApiException(String message, RetrofitError cause, ErrorCode serverError) {
        super(message, cause);
        this.serverError = serverError;

        // Each Retrofit kind with a same-named ErrorKind maps directly, and any other kind falls
        // to UNEXPECTED.
        switch(cause.getKind()) {
            case NETWORK:
                kind = ErrorKind.NETWORK;
                break;

            case CONVERSION:
                kind = ErrorKind.CONVERSION;
                break;

            case HTTP:
                kind = ErrorKind.HTTP;
                break;

            default:
                kind = ErrorKind.UNEXPECTED;
                break;
        }
    }

    public ErrorKind getKind() {
        return kind;
    }

    public ErrorCode getServerError() {
        return serverError;
    }

}
