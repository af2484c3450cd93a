package unnamed;

/**
 * Told about an error and about a retry request (named by EmptyErrorListener, in no file of the
 * first commit).
 */
public interface ErrorListener {

    void onError(Exception exception);

    void onRetry();
}
