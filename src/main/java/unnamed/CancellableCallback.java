/*
 * Forwards Retrofit success and failure results to a wrapped callback until cancel() is called,
 * after which every result is dropped.
 */
package unnamed;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * To cancel api callback but still continuing the call
 */
public class CancellableCallback<T> implements Callback<T>  {
    private final Callback delegate;
    /**
     * Once set it is never cleared, so cancelling is permanent for this instance.
     */
    private boolean cancelled;

    public CancellableCallback(Callback delegate) {
        this.delegate = delegate;
        this.cancelled = false;
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void success(T object, Response response) {
        // A null delegate is accepted and simply receives nothing.
        if (!this.cancelled && delegate != null) {
            delegate.success(object, response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (!this.cancelled && delegate != null) {
            delegate.failure(error);
        }
    }
}
