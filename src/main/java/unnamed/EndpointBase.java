/*
 * Abstract base whose one method, release, lets each endpoint wrapper let go of its cached state.
 */
package unnamed;

public abstract class EndpointBase {

	public abstract void release();

}
