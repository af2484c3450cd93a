/*
 * Package-private callback for Boolean results and Exception failures that adds a completion
 * signal.
 */
package unnamed;

interface FlagResultCallback extends DataOperationStateCallback<Boolean, Exception> {
    void onDone();
}
