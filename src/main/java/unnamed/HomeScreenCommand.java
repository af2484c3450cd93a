/*
 * Single-method callback whose show() takes no arguments and returns nothing, leaving the action
 * wholly to implementations.
 */
package unnamed;

public interface HomeScreenCommand {
    void show();
}
