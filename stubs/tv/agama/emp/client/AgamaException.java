// Stand-in for the Agama EMP analytics client (not served here): only the members this app calls.
package tv.agama.emp.client;

/** A failure the client reports to its caller. */
public class AgamaException extends Exception {
    public AgamaException(String message) {
        super(message);
    }
}
