/*
 * Callback that takes a single String argument, named title.
 */
package unnamed;

public interface StringCallback {
	void onString(String title);
}
