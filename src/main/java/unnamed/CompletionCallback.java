package unnamed;

/**
 * Told when an operation has completed.
 */
public interface CompletionCallback {

    void onComplete();
}
