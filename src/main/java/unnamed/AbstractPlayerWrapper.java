/*
 * Base for wrappers that forward calls to a held PlayerControls delegate.
 */
package unnamed;

abstract class AbstractPlayerWrapper implements PlayerControls {
	PlayerControls delegate;

	AbstractPlayerWrapper(PlayerControls controls) {
		delegate = controls;
	}
}
