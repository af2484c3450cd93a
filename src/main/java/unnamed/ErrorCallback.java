/*
 * Single callback that receives a failure together with a flag saying whether it is a usage error.
 */
package unnamed;

public interface ErrorCallback {
    void onFailure(Exception exception, boolean isUsageError);
}
