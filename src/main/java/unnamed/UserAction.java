/*
 * A single action that a decorator can wrap.
 */
package unnamed;

public interface UserAction {

    void execute();
}
