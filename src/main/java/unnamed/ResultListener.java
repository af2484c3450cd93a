/*
 * Callback for an operation's outcome: a success flag plus a message.
 */
package unnamed;

public interface ResultListener {
    void onResult(boolean status, String message);

}
