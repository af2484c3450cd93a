/*
 * Error callback extended with the delivery of a typed result.
 */
package unnamed;

public interface ResultCallback2<T> extends ErrorCallback {
    void onResult(T result);
}
