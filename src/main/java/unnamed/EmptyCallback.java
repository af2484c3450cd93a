/*
 * Gives every callback method it implements an empty body, so an instance can be passed wherever
 * these callbacks are required and their results dropped.
 */
package unnamed;

import java.io.Serializable;

public class EmptyCallback implements CompletionCallback, StringCallback, AuthenticateResultCallback, Serializable {
    @Override
    public void onComplete() {
        //no op
    }

    @Override
    public void onString(String title) {
        //no op
    }

    @Override
    public void onSuccess(String pairingToken, String authToken) {
        //no op
    }

    @Override
    public void onError(Exception e) {
        //no op
    }
}
